package com.garvalix.stories2021;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

/**
 * Base of the app's screens. onCreate lets the screen set its content view and shows Up in the
 * action bar when the screen's parent is reachable; Up returns to that parent.
 */
public abstract class AndromoActivity extends Activity {

    /**
     * Tells whether a class named by the screen's parent class names exists in the app. One object
     * is kept per screen class, and it keeps its first answer.
     */
    public static class ParentReachability {
        private Boolean reachable;

        public boolean isReachable(AndromoActivity activity, String theme) {
            if (reachable == null)
                reachable = activity.findParentClass() != null;
            return reachable;
        }
    }

    protected abstract boolean isParentReachable();

    public abstract String[] getParentClassNamesArray();

    protected abstract String getActivityTitleForAnalytics();

    protected abstract String getActivityTypeForAnalytics();

    protected abstract boolean getHandleCustomWindowColor();

    protected abstract boolean isDetailActivity();

    protected abstract boolean isToolbarEnabled();

    protected abstract void setContentView();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView();

        if (isParentReachable())
            getActionBar().setDisplayHomeAsUpEnabled(true);
    }

    protected void setToolbarTitle(int titleId) {
        setTitle(titleId);
    }

    /**
     * Called by AdBannerLoader once a load that was put off can run.
     */
    public void onDelayedAdLoad() {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home && isParentReachable()) {
            startActivity(new Intent(this, findParentClass()).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    // the first class named by getParentClassNamesArray that exists, or null
    private Class<?> findParentClass() {
        for (String name : getParentClassNamesArray()) {
            try {
                return Class.forName(name);
            } catch (ClassNotFoundException e) {
            }
        }
        return null;
    }
}
