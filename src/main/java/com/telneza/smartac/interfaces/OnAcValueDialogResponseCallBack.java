package com.telneza.smartac.interfaces;

import com.telneza.smartac.model.ModesValuesIndexStruct;

/**
 * The mode, temperature and fan speed indexes picked in the AC value dialog.
 */
public interface OnAcValueDialogResponseCallBack {

    void OnAcValueFetched(ModesValuesIndexStruct indexStruct);
}
