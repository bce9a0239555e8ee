// Small working replacement for the QuadFlask colour picker (not served): the wheel types.
package com.flask.colorpicker;

public class ColorPickerView {
    public enum WHEEL_TYPE {
        FLOWER, CIRCLE
    }
}
