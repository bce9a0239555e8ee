// Replacement for the QuadFlask colour picker: a dialog of colour swatches.
package com.flask.colorpicker;

public interface OnColorSelectedListener {
    void onColorSelected(int selectedColor);
}
