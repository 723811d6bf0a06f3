// Stand-in for Android-PickerView's wheel module (com.contrarywind, not served): an option that
// names its own label in the picker (otherwise its toString() is shown).
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
