/* Stand-in for the uni-app runtime's base class of a plug-in module; the runtime can't be had here. */
package io.dcloud.feature.uniapp.common;

public abstract class UniModule {
}
