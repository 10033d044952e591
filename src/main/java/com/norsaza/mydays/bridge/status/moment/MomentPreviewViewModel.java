/*
 * Empty ViewModel whose nested Status extends BaseObservable but declares no properties.
 */
package com.norsaza.mydays.bridge.status.moment;

import androidx.databinding.BaseObservable;
import androidx.lifecycle.ViewModel;

public class MomentPreviewViewModel extends ViewModel
{

    public static class Status extends BaseObservable
    {

    }

}
