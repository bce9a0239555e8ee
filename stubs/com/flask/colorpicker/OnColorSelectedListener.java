// Small working replacement for the QuadFlask colour picker (not served): called when a colour is chosen.
package com.flask.colorpicker;

public interface OnColorSelectedListener {
    void onColorSelected(int selectedColor);
}
