package com.mellalin.beautycameraeditor.bean;

/**
 * One entry of the "Masks" array in an effect's def.json. Every value is kept as the text read from
 * the file; a key that is missing leaves its field null.
 */
public class PosterizeBeans {
    private String BlurStatus;
    private String BlurValue;
    private String PixelationStatus;
    private String PixelationValue;
    private String SepiaStatus;
    private String GrayscaleStatus;
    private String MonochromeStatus;
    private String SketchStatus;
    public String MaskName;
    private String PosterizeStatus;
    private String PosterizeValue;
    private String CurveStatus;
    private String CurveDefaultFile;
    private String BlendDifferenceStatus;
    private String BlendDifferenceOpacity;
    private String BlendDifferenceDefaultFile;
    private String BlendColorBurnStatus;
    private String BlendColorBurnOpacity;
    private String BlendColorBurnDefaultFile;
    private String BlendDodgeStatus;
    private String BlendDodgeOpacity;
    private String BlendDodgeDefaultFile;
    private String BlendDarkenStatus;
    private String BlendDarkenOpacity;
    private String BlendDarkenDefaultFile;
    private String BlendDisolveStatus;
    private String BlendDisolveOpacity;
    private String BlendDisolveDefaultFile;
    private String BlendExclusionStatus;
    private String BlendExclusionOpacity;
    private String BlendExclusionDefaultFile;
    private String BlendHeardLightStatus;
    private String BlendHeardLightOpacity;
    private String BlendHeardLightDefaultFile;
    private String BlendLightenStatus;
    private String BlendLightenOpacity;
    private String BlendLightenDefaultFile;
    private String BlendAddStatus;
    private String BlendAddOpacity;
    private String BlendAddDefaultFile;
    private String BlendDivideStatus;
    private String BlendDivideOpacity;
    private String BlendDivideDefaultFile;
    private String BlendMultiplyStatus;
    private String BlendMultiplyOpacity;
    private String BlendMultiplyDefaultFile;
    private String BlendOverlayStatus;
    private String BlendOverlayOpacity;
    private String BlendOverlayDefaultFile;
    private String BlendScreenStatus;
    private String BlendScreenOpacity;
    private String BlendScreenDefaultFile;
    private String BlendAlphaStatus;
    private String BlendAlphaOpacity;
    private String BlendAlphaDefaultFile;
    private String BlendColorStatus;
    private String BlendColorOpacity;
    private String BlendColorDefaultFile;
    private String BlendHueStatus;
    private String BlendHueOpacity;
    private String BlendHueDefaultFile;
    private String BlendSaturationStatus;
    private String BlendSaturationOpacity;
    private String BlendSaturationDefaultFile;
    private String BlendLuminosityStatus;
    private String BlendLuminosityOpacity;
    private String BlendLuminosityDefaultFile;
    private String BlendLinearBurnStatus;
    private String BlendLinearBurnOpacity;
    private String BlendLinearBurnDefaultFile;
    private String BlendSoftLightStatus;
    private String BlendSoftLightOpacity;
    private String BlendSoftLightDefaultFile;
    private String BlendSubtractStatus;
    private String BlendSubtractOpacity;
    private String BlendSubtractDefaultFile;

    public void setBlurStatus(String value) {
        this.BlurStatus = value;
    }

    public String getBlurStatus() {
        return BlurStatus;
    }

    public void setBlurValue(String value) {
        this.BlurValue = value;
    }

    public String getBlurValue() {
        return BlurValue;
    }

    public void setPixelationStatus(String value) {
        this.PixelationStatus = value;
    }

    public String getPixelationStatus() {
        return PixelationStatus;
    }

    public void setPixelationValue(String value) {
        this.PixelationValue = value;
    }

    public String getPixelationValue() {
        return PixelationValue;
    }

    public void setSepiaStatus(String value) {
        this.SepiaStatus = value;
    }

    public String getSepiaStatus() {
        return SepiaStatus;
    }

    public void setGrayscaleStatus(String value) {
        this.GrayscaleStatus = value;
    }

    public String getGrayscaleStatus() {
        return GrayscaleStatus;
    }

    public void setMonochromeStatus(String value) {
        this.MonochromeStatus = value;
    }

    public void setSketchStatus(String value) {
        this.SketchStatus = value;
    }

    public String getSketchStatus() {
        return SketchStatus;
    }

    public void setMaskName(String value) {
        this.MaskName = value;
    }

    public void setPosterizeStatus(String value) {
        this.PosterizeStatus = value;
    }

    public String getPosterizeStatus() {
        return PosterizeStatus;
    }

    public void setPosterizeValue(String value) {
        this.PosterizeValue = value;
    }

    public String getPosterizeValue() {
        return PosterizeValue;
    }

    public void setCurveStatus(String value) {
        this.CurveStatus = value;
    }

    public void setCurveDefaultFile(String value) {
        this.CurveDefaultFile = value;
    }

    public void setBlendDifferenceStatus(String value) {
        this.BlendDifferenceStatus = value;
    }

    public String getBlendDifferenceStatus() {
        return BlendDifferenceStatus;
    }

    public void setBlendDifferenceOpacity(String value) {
        this.BlendDifferenceOpacity = value;
    }

    public String getBlendDifferenceOpacity() {
        return BlendDifferenceOpacity;
    }

    public void setBlendDifferenceDefaultFile(String value) {
        this.BlendDifferenceDefaultFile = value;
    }

    public String getBlendDifferenceDefaultFile() {
        return BlendDifferenceDefaultFile;
    }

    public void setBlendColorBurnStatus(String value) {
        this.BlendColorBurnStatus = value;
    }

    public String getBlendColorBurnStatus() {
        return BlendColorBurnStatus;
    }

    public void setBlendColorBurnOpacity(String value) {
        this.BlendColorBurnOpacity = value;
    }

    public String getBlendColorBurnOpacity() {
        return BlendColorBurnOpacity;
    }

    public void setBlendColorBurnDefaultFile(String value) {
        this.BlendColorBurnDefaultFile = value;
    }

    public String getBlendColorBurnDefaultFile() {
        return BlendColorBurnDefaultFile;
    }

    public void setBlendDodgeStatus(String value) {
        this.BlendDodgeStatus = value;
    }

    public String getBlendDodgeStatus() {
        return BlendDodgeStatus;
    }

    public void setBlendDodgeOpacity(String value) {
        this.BlendDodgeOpacity = value;
    }

    public String getBlendDodgeOpacity() {
        return BlendDodgeOpacity;
    }

    public void setBlendDodgeDefaultFile(String value) {
        this.BlendDodgeDefaultFile = value;
    }

    public String getBlendDodgeDefaultFile() {
        return BlendDodgeDefaultFile;
    }

    public void setBlendDarkenStatus(String value) {
        this.BlendDarkenStatus = value;
    }

    public String getBlendDarkenStatus() {
        return BlendDarkenStatus;
    }

    public void setBlendDarkenOpacity(String value) {
        this.BlendDarkenOpacity = value;
    }

    public String getBlendDarkenOpacity() {
        return BlendDarkenOpacity;
    }

    public void setBlendDarkenDefaultFile(String value) {
        this.BlendDarkenDefaultFile = value;
    }

    public String getBlendDarkenDefaultFile() {
        return BlendDarkenDefaultFile;
    }

    public void setBlendDisolveStatus(String value) {
        this.BlendDisolveStatus = value;
    }

    public String getBlendDisolveStatus() {
        return BlendDisolveStatus;
    }

    public void setBlendDisolveOpacity(String value) {
        this.BlendDisolveOpacity = value;
    }

    public String getBlendDisolveOpacity() {
        return BlendDisolveOpacity;
    }

    public void setBlendDisolveDefaultFile(String value) {
        this.BlendDisolveDefaultFile = value;
    }

    public String getBlendDisolveDefaultFile() {
        return BlendDisolveDefaultFile;
    }

    public void setBlendExclusionStatus(String value) {
        this.BlendExclusionStatus = value;
    }

    public String getBlendExclusionStatus() {
        return BlendExclusionStatus;
    }

    public void setBlendExclusionOpacity(String value) {
        this.BlendExclusionOpacity = value;
    }

    public String getBlendExclusionOpacity() {
        return BlendExclusionOpacity;
    }

    public void setBlendExclusionDefaultFile(String value) {
        this.BlendExclusionDefaultFile = value;
    }

    public String getBlendExclusionDefaultFile() {
        return BlendExclusionDefaultFile;
    }

    public void setBlendHeardLightStatus(String value) {
        this.BlendHeardLightStatus = value;
    }

    public String getBlendHeardLightStatus() {
        return BlendHeardLightStatus;
    }

    public void setBlendHeardLightOpacity(String value) {
        this.BlendHeardLightOpacity = value;
    }

    public String getBlendHeardLightOpacity() {
        return BlendHeardLightOpacity;
    }

    public void setBlendHeardLightDefaultFile(String value) {
        this.BlendHeardLightDefaultFile = value;
    }

    public String getBlendHeardLightDefaultFile() {
        return BlendHeardLightDefaultFile;
    }

    public void setBlendLightenStatus(String value) {
        this.BlendLightenStatus = value;
    }

    public String getBlendLightenStatus() {
        return BlendLightenStatus;
    }

    public void setBlendLightenOpacity(String value) {
        this.BlendLightenOpacity = value;
    }

    public String getBlendLightenOpacity() {
        return BlendLightenOpacity;
    }

    public void setBlendLightenDefaultFile(String value) {
        this.BlendLightenDefaultFile = value;
    }

    public String getBlendLightenDefaultFile() {
        return BlendLightenDefaultFile;
    }

    public void setBlendAddStatus(String value) {
        this.BlendAddStatus = value;
    }

    public String getBlendAddStatus() {
        return BlendAddStatus;
    }

    public void setBlendAddOpacity(String value) {
        this.BlendAddOpacity = value;
    }

    public String getBlendAddOpacity() {
        return BlendAddOpacity;
    }

    public void setBlendAddDefaultFile(String value) {
        this.BlendAddDefaultFile = value;
    }

    public String getBlendAddDefaultFile() {
        return BlendAddDefaultFile;
    }

    public void setBlendDivideStatus(String value) {
        this.BlendDivideStatus = value;
    }

    public String getBlendDivideStatus() {
        return BlendDivideStatus;
    }

    public void setBlendDivideOpacity(String value) {
        this.BlendDivideOpacity = value;
    }

    public String getBlendDivideOpacity() {
        return BlendDivideOpacity;
    }

    public void setBlendDivideDefaultFile(String value) {
        this.BlendDivideDefaultFile = value;
    }

    public String getBlendDivideDefaultFile() {
        return BlendDivideDefaultFile;
    }

    public void setBlendMultiplyStatus(String value) {
        this.BlendMultiplyStatus = value;
    }

    public String getBlendMultiplyStatus() {
        return BlendMultiplyStatus;
    }

    public void setBlendMultiplyOpacity(String value) {
        this.BlendMultiplyOpacity = value;
    }

    public String getBlendMultiplyOpacity() {
        return BlendMultiplyOpacity;
    }

    public void setBlendMultiplyDefaultFile(String value) {
        this.BlendMultiplyDefaultFile = value;
    }

    public String getBlendMultiplyDefaultFile() {
        return BlendMultiplyDefaultFile;
    }

    public void setBlendOverlayStatus(String value) {
        this.BlendOverlayStatus = value;
    }

    public String getBlendOverlayStatus() {
        return BlendOverlayStatus;
    }

    public void setBlendOverlayOpacity(String value) {
        this.BlendOverlayOpacity = value;
    }

    public String getBlendOverlayOpacity() {
        return BlendOverlayOpacity;
    }

    public void setBlendOverlayDefaultFile(String value) {
        this.BlendOverlayDefaultFile = value;
    }

    public String getBlendOverlayDefaultFile() {
        return BlendOverlayDefaultFile;
    }

    public void setBlendScreenStatus(String value) {
        this.BlendScreenStatus = value;
    }

    public String getBlendScreenStatus() {
        return BlendScreenStatus;
    }

    public void setBlendScreenOpacity(String value) {
        this.BlendScreenOpacity = value;
    }

    public String getBlendScreenOpacity() {
        return BlendScreenOpacity;
    }

    public void setBlendScreenDefaultFile(String value) {
        this.BlendScreenDefaultFile = value;
    }

    public String getBlendScreenDefaultFile() {
        return BlendScreenDefaultFile;
    }

    public void setBlendAlphaStatus(String value) {
        this.BlendAlphaStatus = value;
    }

    public void setBlendAlphaOpacity(String value) {
        this.BlendAlphaOpacity = value;
    }

    public void setBlendAlphaDefaultFile(String value) {
        this.BlendAlphaDefaultFile = value;
    }

    public void setBlendColorStatus(String value) {
        this.BlendColorStatus = value;
    }

    public String getBlendColorStatus() {
        return BlendColorStatus;
    }

    public void setBlendColorOpacity(String value) {
        this.BlendColorOpacity = value;
    }

    public String getBlendColorOpacity() {
        return BlendColorOpacity;
    }

    public void setBlendColorDefaultFile(String value) {
        this.BlendColorDefaultFile = value;
    }

    public String getBlendColorDefaultFile() {
        return BlendColorDefaultFile;
    }

    public void setBlendHueStatus(String value) {
        this.BlendHueStatus = value;
    }

    public String getBlendHueStatus() {
        return BlendHueStatus;
    }

    public void setBlendHueOpacity(String value) {
        this.BlendHueOpacity = value;
    }

    public String getBlendHueOpacity() {
        return BlendHueOpacity;
    }

    public void setBlendHueDefaultFile(String value) {
        this.BlendHueDefaultFile = value;
    }

    public String getBlendHueDefaultFile() {
        return BlendHueDefaultFile;
    }

    public void setBlendSaturationStatus(String value) {
        this.BlendSaturationStatus = value;
    }

    public String getBlendSaturationStatus() {
        return BlendSaturationStatus;
    }

    public void setBlendSaturationOpacity(String value) {
        this.BlendSaturationOpacity = value;
    }

    public String getBlendSaturationOpacity() {
        return BlendSaturationOpacity;
    }

    public void setBlendSaturationDefaultFile(String value) {
        this.BlendSaturationDefaultFile = value;
    }

    public String getBlendSaturationDefaultFile() {
        return BlendSaturationDefaultFile;
    }

    public void setBlendLuminosityStatus(String value) {
        this.BlendLuminosityStatus = value;
    }

    public String getBlendLuminosityStatus() {
        return BlendLuminosityStatus;
    }

    public void setBlendLuminosityOpacity(String value) {
        this.BlendLuminosityOpacity = value;
    }

    public String getBlendLuminosityOpacity() {
        return BlendLuminosityOpacity;
    }

    public void setBlendLuminosityDefaultFile(String value) {
        this.BlendLuminosityDefaultFile = value;
    }

    public String getBlendLuminosityDefaultFile() {
        return BlendLuminosityDefaultFile;
    }

    public void setBlendLinearBurnStatus(String value) {
        this.BlendLinearBurnStatus = value;
    }

    public String getBlendLinearBurnStatus() {
        return BlendLinearBurnStatus;
    }

    public void setBlendLinearBurnOpacity(String value) {
        this.BlendLinearBurnOpacity = value;
    }

    public String getBlendLinearBurnOpacity() {
        return BlendLinearBurnOpacity;
    }

    public void setBlendLinearBurnDefaultFile(String value) {
        this.BlendLinearBurnDefaultFile = value;
    }

    public String getBlendLinearBurnDefaultFile() {
        return BlendLinearBurnDefaultFile;
    }

    public void setBlendSoftLightStatus(String value) {
        this.BlendSoftLightStatus = value;
    }

    public String getBlendSoftLightStatus() {
        return BlendSoftLightStatus;
    }

    public void setBlendSoftLightOpacity(String value) {
        this.BlendSoftLightOpacity = value;
    }

    public String getBlendSoftLightOpacity() {
        return BlendSoftLightOpacity;
    }

    public void setBlendSoftLightDefaultFile(String value) {
        this.BlendSoftLightDefaultFile = value;
    }

    public String getBlendSoftLightDefaultFile() {
        return BlendSoftLightDefaultFile;
    }

    public void setBlendSubtractStatus(String value) {
        this.BlendSubtractStatus = value;
    }

    public String getBlendSubtractStatus() {
        return BlendSubtractStatus;
    }

    public void setBlendSubtractOpacity(String value) {
        this.BlendSubtractOpacity = value;
    }

    public String getBlendSubtractOpacity() {
        return BlendSubtractOpacity;
    }

    public void setBlendSubtractDefaultFile(String value) {
        this.BlendSubtractDefaultFile = value;
    }

    public String getBlendSubtractDefaultFile() {
        return BlendSubtractDefaultFile;
    }
}
