/*
 * Fixed set of pass kinds, each tied to a display label that toString returns and fromString
 * matches back.
 */
package com.eldelio.passapp.data.model.enums;

public enum PassableType {
    INVITATION("Invitation"),
    TICKET("Ticket"),
    BOARDING("Boarding"),
    MEMBERSHIP("Membership");


    private String text;

    PassableType(String text) {
        this.text = text;
    }

    /**
     * Case-insensitive lookup by label, so "ticket" gives TICKET; a null or unknown label returns
     * null rather than throwing.
     */
    public static PassableType fromString(String text) {
        if (text != null) {
            for (PassableType b : PassableType.values()) {
                if (text.equalsIgnoreCase(b.text)) {
                    return b;
                }
            }
        }
        return null;
    }

    public String getText() {
        return text;
    }

    @Override
    public String toString() {
        return this.text;
    }
}
