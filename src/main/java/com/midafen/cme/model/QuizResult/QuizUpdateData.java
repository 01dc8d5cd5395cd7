/*
 * Bundles a correct-answer count, a module position and a result string into one mutable value
 * object; unlike the other models it has no Gson annotations, and the constructor sets all three
 * fields, which the setters can later replace one at a time.
 */
package com.midafen.cme.model.QuizResult;

public class QuizUpdateData {
    private int correctAns;
    private int modulePos;
    private String result;

    public QuizUpdateData(int correctAns, int modulePos, String result) {
        this.correctAns = correctAns;
        this.modulePos = modulePos;
        this.result = result;

    }

    public int getCorrectAns() {
        return correctAns;
    }

    public void setCorrectAns(int correctAns) {
        this.correctAns = correctAns;
    }

    public int getModulePos() {
        return modulePos;
    }

    public void setModulePos(int modulePos) {
        this.modulePos = modulePos;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
