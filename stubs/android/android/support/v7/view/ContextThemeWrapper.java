// Stands in for appcompat-v7's ContextThemeWrapper (not served here): jiaozivideoplayer unwraps it with
// instanceof and getBaseContext() when it looks for the activity.
package android.support.v7.view;

/**
 * Extends the platform ContextThemeWrapper; appcompat's extends ContextWrapper, so instanceof
 * checks differ.
 */
public class ContextThemeWrapper extends android.view.ContextThemeWrapper {
}
