/*
 * A checkbox that can tint its button with colors taken from the current theme. Turning the flag
 * on builds a color state list once and applies it through the compat tint helper; turning it off
 * clears the tint. When attached to a window, it reapplies the theme tint if the flag is set but
 * no tint is present.
 */
package material;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import compat.ButtonTintCompat;

import ru.quavilio.mondic.russian_mongol_dictionary.R;

import util.ColorUtils;

import widget.CompatCheckBox;

public final class MaterialCheckBox extends CompatCheckBox {
    public ColorStateList materialTintList;
    public boolean useMaterialThemeColors;
    /**
     * Rows pair by index with the colors built in getMaterialThemeColorsTintList, and the first
     * matching row wins, so the order must stay: enabled+checked, enabled+unchecked,
     * disabled+checked, disabled+unchecked.
     */
    public static final int[][] TINT_STATES = {new int[]{android.R.attr.state_enabled, android.R.attr.state_checked}, new int[]{android.R.attr.state_enabled, -android.R.attr.state_checked}, new int[]{-android.R.attr.state_enabled, android.R.attr.state_checked}, new int[]{-android.R.attr.state_enabled, -android.R.attr.state_checked}};

    public MaterialCheckBox(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        // Built on the first call only; later calls reuse the cached list.
        if (this.materialTintList == null) {
            int activatedColor = ColorUtils.getThemeColor(this, R.attr.colorControlActivated);
            int onSurfaceColor = ColorUtils.getThemeColor(this, R.attr.colorOnSurface);
            int surfaceColor = ColorUtils.getThemeColor(this, R.attr.colorSurface);
            // Enabled+checked layers the activated color over surface at full strength.
            // Enabled+unchecked uses on-surface at 0.54, and both disabled states use 0.38.
            this.materialTintList = new ColorStateList(TINT_STATES, new int[]{ColorUtils.layer(surfaceColor, activatedColor, 1.0f), ColorUtils.layer(surfaceColor, onSurfaceColor, 0.54f), ColorUtils.layer(surfaceColor, onSurfaceColor, 0.38f), ColorUtils.layer(surfaceColor, onSurfaceColor, 0.38f)});
        }
        return this.materialTintList;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Skips reapplying when a tint already exists, so a tint set elsewhere is kept.
        if (this.useMaterialThemeColors && ButtonTintCompat.getButtonTintList(this) == null) {
            setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
        if (useMaterialThemeColors) {
            ButtonTintCompat.setButtonTintList(this, getMaterialThemeColorsTintList());
        } else {
            ButtonTintCompat.setButtonTintList(this, null);
        }
    }
}
