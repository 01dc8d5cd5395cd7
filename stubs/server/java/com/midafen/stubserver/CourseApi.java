/*
 * Stands in for the app's servers (see CmeServer): Courses, modules, chapters, quizzes and certificates.
 */
package com.midafen.stubserver;

class CourseApi {

    CourseApi(CmeServer server) {
    }
}
