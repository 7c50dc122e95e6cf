/*
 * Holds one saved theory page as three fixed strings and a changeable flag.
 */
package com.dratador.historygkinhindi;

/**
 * A theory bookmark, stored by t_b_Activity as JSON with Gson. selected only marks rows in
 * selection mode.
 */
public class Bookmark {
    private final String title;
    private final String question;
    private final String answer;
    /**
     * The constructor never sets this, so new bookmarks start unselected. Gson stores it too,
     * because it is not transient.
     */
    private boolean selected;

    public Bookmark(String title, String question, String answer) {
        this.title = title;
        this.question = question;
        this.answer = answer;
    }

    public String getTitle() {
        return title;
    }

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
