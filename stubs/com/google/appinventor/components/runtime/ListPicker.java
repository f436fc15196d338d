// Stand-in for the builder's ListPicker component: a button that opens a list dialog of its
// Elements and reports the picked item.
package com.google.appinventor.components.runtime;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.google.appinventor.components.runtime.util.YailList;

public class ListPicker extends Button {

    private YailList elements = YailList.makeEmptyList();
    private String selection = "";

    public ListPicker(ComponentContainer container) {
        super(container);
    }

    /**
     * A click on the picker fires BeforePicking, then opens the list.
     */
    @Override
    public void Click() {
        BeforePicking();
        Open();
    }

    public void Elements(YailList items) {
        elements = items;
    }

    public void Selection(String value) {
        selection = value;
    }

    public String Selection() {
        return selection;
    }

    /**
     * Shows the elements in a dialog; picking item i makes it the Selection and fires
     * AfterPicking.
     */
    public void Open() {
        final String[] items = elements.toStringArray();
        new AlertDialog.Builder(container.$context())
            .setItems(items, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Selection(items[which]);
                    AfterPicking(selection);
                }
            })
            .show();
    }

    public void BeforePicking() {
        EventDispatcher.dispatchEvent(this, "BeforePicking");
    }

    public void AfterPicking(String selection) {
        EventDispatcher.dispatchEvent(this, "AfterPicking", selection);
    }
}
