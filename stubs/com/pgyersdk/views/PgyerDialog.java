// Stand-in for the Pgyer SDK (not served): title colours of the feedback dialog.
package com.pgyersdk.views;

public class PgyerDialog {
    private static String titleBackgroundColor;
    private static String titleTextColor;

    public static void setDialogTitleBackgroundColor(String color) {
        titleBackgroundColor = color;
    }

    public static void setDialogTitleTextColor(String color) {
        titleTextColor = color;
    }

    public static String getDialogTitleBackgroundColor() {
        return titleBackgroundColor;
    }

    public static String getDialogTitleTextColor() {
        return titleTextColor;
    }
}
