package app.common;

import androidx.databinding.BindingBuildInfo;

/**
 * Empty class that carries only the BindingBuildInfo annotation and adds no behaviour.
 */
@BindingBuildInfo
public class KeepAnnotatedBase {
}
