/*
 * Subclasses inherit Serializable, so their fields are serialized with the dialog arguments unless
 * marked transient.
 */
package app.ui.widget;

import java.io.Serializable;

/**
 * What ConfirmDialog's buttons do: it travels in the dialog's arguments (key_confirm_listener), so
 * it is Serializable. Each method does nothing unless a caller overrides it.
 */
public abstract class ConfirmListener implements Serializable {

    public void onConfirm() {
    }

    public void onCancel() {
    }
}
