// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, not served): IMeasurablePagerTitleView, a title that knows where its text sits.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IMeasurablePagerTitleView extends IPagerTitleView {
    int getContentLeft();

    int getContentTop();

    int getContentRight();

    int getContentBottom();
}
