package com.xm.ark.adcore.web.actionbarbutton.data;

import java.util.List;

import lombok.Data;

/** The buttons a page puts in the web screen's action bar: each a text and the script it runs when tapped. */
@Data
public class ActionBarButtonList {
    private List<Button> buttons;

    @Data
    public static class Button {
        private String text;
        private String callback;
    }
}
