/*
 * Immutable pair of an exercise's PDF asset path and its list label. The adapter shows the label,
 * and the path reaches the PDF screen as its "filePath" extra, for example "ch1/1_1.pdf" shown as
 * "Exercise 1.1".
 */
package com.solririx.class10mathssolutions.model;

/**
 * One exercise of a chapter: the asset path of its PDF and the label shown in the list.
 */
public class Chapter {
    private final String filePath;
    private final String fileDisplayName;

    public Chapter(String filePath, String fileDisplayName) {
        this.filePath = filePath;
        this.fileDisplayName = fileDisplayName;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getFileDisplayName() {
        return fileDisplayName;
    }
}
