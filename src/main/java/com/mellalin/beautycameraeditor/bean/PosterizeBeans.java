package com.mellalin.beautycameraeditor.bean;

import lombok.Getter;
import lombok.Setter;

/**
 * One entry of the "Masks" array in an effect's def.json, each value as the text read from the
 * file. A key that is missing leaves its field null. Lombok writes the accessors the poster calls.
 */
public class PosterizeBeans {
    @Setter
    public String MaskName;
    @Setter
    private String MonochromeStatus, CurveStatus, CurveDefaultFile, BlendAlphaStatus,
            BlendAlphaOpacity, BlendAlphaDefaultFile;
    @Getter
    @Setter
    private String BlurStatus, BlurValue, PixelationStatus, PixelationValue, SepiaStatus,
            GrayscaleStatus, SketchStatus, PosterizeStatus, PosterizeValue, BlendDifferenceStatus,
            BlendDifferenceOpacity, BlendDifferenceDefaultFile, BlendColorBurnStatus,
            BlendColorBurnOpacity, BlendColorBurnDefaultFile, BlendDodgeStatus, BlendDodgeOpacity,
            BlendDodgeDefaultFile, BlendDarkenStatus, BlendDarkenOpacity, BlendDarkenDefaultFile,
            BlendDisolveStatus, BlendDisolveOpacity, BlendDisolveDefaultFile, BlendExclusionStatus,
            BlendExclusionOpacity, BlendExclusionDefaultFile, BlendHardLightStatus,
            BlendHardLightOpacity, BlendHardLightDefaultFile, BlendLightenStatus,
            BlendLightenOpacity, BlendLightenDefaultFile, BlendAddStatus, BlendAddOpacity,
            BlendAddDefaultFile, BlendDivideStatus, BlendDivideOpacity, BlendDivideDefaultFile,
            BlendMultiplyStatus, BlendMultiplyOpacity, BlendMultiplyDefaultFile,
            BlendOverlayStatus, BlendOverlayOpacity, BlendOverlayDefaultFile, BlendScreenStatus,
            BlendScreenOpacity, BlendScreenDefaultFile, BlendColorStatus, BlendColorOpacity,
            BlendColorDefaultFile, BlendHueStatus, BlendHueOpacity, BlendHueDefaultFile,
            BlendSaturationStatus, BlendSaturationOpacity, BlendSaturationDefaultFile,
            BlendLuminosityStatus, BlendLuminosityOpacity, BlendLuminosityDefaultFile,
            BlendLinearBurnStatus, BlendLinearBurnOpacity, BlendLinearBurnDefaultFile,
            BlendSoftLightStatus, BlendSoftLightOpacity, BlendSoftLightDefaultFile,
            BlendSubtractStatus, BlendSubtractOpacity, BlendSubtractDefaultFile;
}
