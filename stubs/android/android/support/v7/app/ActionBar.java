// Stands in for appcompat-v7's ActionBar (not served here): jiaozivideoplayer shows and hides it around full
// screen. Nothing draws it here, so these do nothing.
package android.support.v7.app;

public class ActionBar {
    public void show() {
    }

    public void hide() {
    }

    public void setShowHideAnimationEnabled(boolean enabled) {
    }
}
