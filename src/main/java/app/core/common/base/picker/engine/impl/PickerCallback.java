package app.core.common.base.picker.engine.impl;

/** The image engine the picker shows its thumbnails with (the system chooser draws its own). */
public final class PickerCallback {
}
