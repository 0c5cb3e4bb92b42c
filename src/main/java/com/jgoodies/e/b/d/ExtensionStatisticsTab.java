/*
 * Configures a statistics tab around the c() statistics of the selected node. Its chart items pass
 * through ChartItems.merged, so the smallest ones collapse into one item as the chart settings
 * say. The first view is summary mode a, and the table mode gets its own title prefix. Labels are
 * shown and values are not.
 */
package com.jgoodies.e.b.d;

import java.util.List;

public final class ExtensionStatisticsTab extends StatisticsTab {

    private static final String[] z = {
            z(z("")),
            z(z("")) };

    // Overriding Methods ***************************************************

    @Override
    protected List toChartItems(List items) {
        return chartItems().merged(items);
    }

    @Override
    protected com.jgoodies.e.a.b.a_2 shownStatistics() {
        return statistics().c();
    }

    @Override
    protected com.jgoodies.e.a.e.f firstViewMode() {
        return com.jgoodies.e.a.e.f.a;
    }

    @Override
    protected String title(com.jgoodies.e.a.e.f mode, boolean longName) {
        // Only table mode d differs from the inherited title: z[0] is followed by the node's long
        // or short name.
        if (mode == com.jgoodies.e.a.e.f.d)
            return z[0] +
                   (longName ? selectedNode().a() : selectedNode().b());
        else
            return super.title(mode, longName);
    }

    @Override
    protected String statisticsName() {
        return z[1];
    }

    @Override
    protected boolean labelsVisible() {
        return true;
    }

    @Override
    protected boolean showingValues() {
        return false;
    }

    private static char[] z(String source) {
        final char[] result = source.toCharArray();
        if (result.length == 1)
            result[0] ^= 'W';
        return result;
    }

    private static String z(char[] chars) {
        for (int i = 0, it = chars.length; i < it; i++)
            chars[i] ^= "*@X%W".charAt(i % 5);
        return new String(chars).intern();
    }


}
