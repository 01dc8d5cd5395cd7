package com.midafen.cme.model.ExploreCourses;

/**
 * Name and image of one certifying organization, shown in the certifier pager of a course card.
 */
public class CertificateProvider {

    private String name;
    private String image;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

}
