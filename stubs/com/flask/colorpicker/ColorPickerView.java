// Replacement for the QuadFlask colour picker: a dialog of colour swatches.
package com.flask.colorpicker;

public class ColorPickerView {
    public enum WHEEL_TYPE {
        FLOWER, CIRCLE
    }
}
