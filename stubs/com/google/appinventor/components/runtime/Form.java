// Stand-in for the builder's Form: the activity every screen extends. It lays the screen out as one
// vertical column, builds it through $define, fires its Initialize and BackPressed events, and
// closes or switches screens for the runtime.
package com.google.appinventor.components.runtime;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class Form extends Activity implements Component, ComponentContainer, HandlesEventDispatching {
    private static final String LOG_TAG = "Form";

    /**
     * The screen in front: set when a screen is created and again whenever it resumes.
     */
    private static Form activeForm;

    private LinearLayout layout;
    private String appId;
    private String appName;
    private int primaryColor;
    private int primaryColorDark;
    private String receiveSharedText;

    public static Form getActiveForm() {
        return activeForm;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        setContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT));
        // Active before $define, so the runtime resolves names in this screen while it is built.
        activeForm = this;
        $define();
        EventDispatcher.dispatchEvent(this, "Initialize");
    }

    @Override
    protected void onResume() {
        super.onResume();
        activeForm = this;
    }

    /**
     * Builds the screen's components and handlers; each screen overrides it.
     */
    public void $define() {
    }

    /**
     * No component here has an Initialize method of its own, so there is nothing to run.
     */
    public void callInitialize(Object component) throws Throwable {
    }

    public void PermissionDenied(Component component, String functionName, String permissionName) {
        Log.w(LOG_TAG, "Permission " + permissionName + " denied to " + functionName + " of " + component);
    }

    @Override
    public Form $form() {
        return this;
    }

    @Override
    public Activity $context() {
        return this;
    }

    /**
     * Appends the component's view to the screen's column.
     */
    @Override
    public void $add(AndroidViewComponent component) {
        layout.addView(component.getView());
    }

    @Override
    public HandlesEventDispatching getDispatchDelegate() {
        return this;
    }

    @Override
    public boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args) {
        return false;
    }

    @Override
    public void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled, Object[] args) {
    }

    public void AppId(String appId) {
        this.appId = appId;
    }

    public void AppName(String appName) {
        this.appName = appName;
    }

    public void PrimaryColor(int color) {
        this.primaryColor = color;
    }

    public void PrimaryColorDark(int color) {
        this.primaryColorDark = color;
    }

    public void ReceiveSharedText(String receiveSharedText) {
        this.receiveSharedText = receiveSharedText;
    }

    public void Title(String title) {
        setTitle(title);
    }

    /**
     * The system's back action runs only when no BackPressed handler took the event.
     */
    @Override
    @SuppressWarnings("deprecation")
    public void onBackPressed() {
        if (!EventDispatcher.dispatchEvent(this, "BackPressed")) {
            super.onBackPressed();
        }
    }

    public static void finishActivity() {
        activeForm.finish();
    }

    /**
     * Starts the screen class of that name in the app's package, e.g. "CEK_LOKET".
     */
    public static void switchForm(String screenName) {
        Form form = activeForm;
        Intent intent = new Intent();
        intent.setClassName(form, form.getPackageName() + "." + screenName);
        form.startActivity(intent);
    }

    public static void finishApplication() {
        activeForm.finishAffinity();
    }
}
