package com.jgoodies.chart;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.event.MouseEvent;
import java.awt.geom.AffineTransform;
import java.awt.geom.Arc2D;
import java.awt.geom.NoninvertibleTransformException;
import java.awt.geom.Point2D;
import java.text.NumberFormat;

/**
 * @see com.jgoodies.chart.SunburstItem
 * @see com.jgoodies.chart.ChartComponent
 */
public abstract class SunburstChart extends ChartComponent {
	
	/**
	 * Holds a <code>NumberFormat</code> for the percentage labels.
	 */
	private static final NumberFormat PERCENT_FORMAT = createPercentFormat();
	
	/**
	 * Holds the top-level sunburst items.
	 */
	private SunburstItem[] sectors;
	
	/**
	 * Holds the total of all values.
	 */
	private long total;
	
	/**
	 * Holds the maximum depth of any item.
	 */
	private int maxDepth;
	
	/**
	 * Holds the total sunburst's geometric transform.
	 * Transforms from the virtual coordinate system with the
	 * dimensions 400 x 400 to the component's coordinate system.
	 */
	private final AffineTransform transform = new AffineTransform();
	
    private static final String[] strings = {xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars(""))};

	// Querying ***************************************************
	
	@Override
	public int indexAt(Point p) {
		return -1;
	}

	/**
	 * Returns the item at the given point in component coordinates,
	 * or <code>null</code> if there is none.
	 */
	@Override
	public ChartItem itemAt(Point p) {
		Point2D.Float pt = new Point2D.Float();
		try {
			transform.inverseTransform(p, pt);
		} catch (NoninvertibleTransformException e) {
			return null;
		}
		
		for (SunburstItem sector : sectors) {
			SunburstItem item = sector.findItem(pt);
			if (item != null) {
				return item;
			}
		}
		return null;
	}
	
	/**
	 * Casts the given item array to a sunburst item array
	 * and invokes the overridden method in the super class.
	 */
	@Override
	public void setItems(ChartItem[] items) {
		sectors = new SunburstItem[items.length];
		for (int i = 0; i < items.length; i++) {
			sectors[i] = (SunburstItem) items[i];
		}
		super.setItems(sectors);
	}
	
	/**
	 * Returns a tooltip with the name, value and percentage of the item
	 * under the mouse; otherwise <tt>null</tt> (no tip).
	 */
	@Override
	public String getToolTipText(MouseEvent e) {
		SunburstChart chart = (SunburstChart) e.getSource();
		SunburstItem item = (SunburstItem) chart.itemAt(e.getPoint());
		if (null == item) return null;
		return 
			strings[3] +
	        item.getName() +
			strings[0] +
			formatValue(item.getValue()) +
			strings[2] +
			item.percentText +
	        strings[1];
	}
	
	private static NumberFormat createPercentFormat() {
		NumberFormat format = NumberFormat.getPercentInstance();
		format.setMaximumFractionDigits(1);
		format.setMinimumFractionDigits(1);
		format.setMinimumIntegerDigits(1);
		return format;
	}
	
	
	// Rendering *****************************************************

	/**
	 * Overridden to update the transform to the virtual coordinates.
	 */
	@Override
	public void setBounds(int x, int y, int width, int height) {
		super.setBounds(x, y, width, height);
		int side = Math.min(width, height);
		transform.setToTranslation(
			(width - side) / 2,
			(height - side) / 2);
		transform.scale(side / 400f, side / 400f);
	}
	
	/**
	 * Paints the top-level items expecting the supplied graphics in
	 * component coordinates.<p>
	 * 
	 * To draw in the virtual 400x400 dimension system, we temporarily
	 * transform the graphics with a translation and scale transform.
	 * 
	 * @param g  the graphics to use - in component coordinates
	 */
	@Override
	protected void paintChart(Graphics2D g) {
		g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
		
		AffineTransform oldTransform = g.getTransform();
		g.transform(transform);
		for (SunburstItem sector : sectors) {
			drawSector(g, sector);
		}
		g.setTransform(oldTransform);
	}

	/**
	 * Draws the given sunburst item expecting the supplied graphics
	 * in <em>virtual</em> coordinates.
	 * 
	 * @param g  the graphics to use - in virtual coordinates
	 * @param item  the tree item to draw
	 */
	private void drawSector(Graphics2D g, SunburstItem item) {
		for (SunburstItem child : item.getChildren()) {
			drawSector(g, child);
		}
		g.setColor(item.getColor());
		g.fill(item.getShape());
		g.setColor(Color.GRAY);
		g.draw(item.getShape());
	}

	
	// Model *****************************************************

	/**
	 * Overridden to compute the total, the maximum depth and the shapes.
	 */
	@Override
	protected void updateModel() {
		super.updateModel();
		total = 0;
		maxDepth = 0;
		for (SunburstItem item : sectors) {
			total += item.getValue();
			maxDepth = Math.max(maxDepth, item.getDepth());
		}
		layoutSectors(sectors, 0, 90f, -360f, total);
	}
	
	/**
	 * Sets each sector's shape and percentage text.
	 * 
	 * @param items  the tree items to compute the shapes for
	 * @param depth  depth level; top level is 0
	 * @param startAngle  the item's start angle in degrees
	 * @param angle  the item's angle in degrees
	 * @param parentTotal  holds the parent's total value, splits the
	 * 		angle fairly if parent's total value is empty
	 */
	private void layoutSectors(
			SunburstItem[] items, 
			int depth, 
			float startAngle, 
			float angle, 
			long parentTotal) {
		float itemStartAngle = startAngle;
		for (SunburstItem item : items) {
			long itemValue = item.getValue();
			float fraction = fraction(parentTotal, itemValue, items.length);
			float itemAngle = angle * fraction;
			layoutSectors(item.getChildren(), depth + 1, itemStartAngle, itemAngle, item.getValue());
			item.setShape(arcShape(itemStartAngle, itemAngle, depth));
			item.percentText = PERCENT_FORMAT.format(fraction(total, itemValue, sectors.length));
			itemStartAngle += itemAngle;
		}
	}
	
	/**
	 * Returns a fraction of the given value or, if the total is near zero,
	 * splits the number of units equally. 
	 * 
	 * @param total  the total size
	 * @param value  the value to compute the fraction value for
	 * @param n  the number of units in case the total is near zero.
	 */
	private static float fraction(long total, long value, int n) {
		return (total < 1e-7) ? 1.0f / n : (float) value / total;
	}
	
	private Shape arcShape(float startAngle, float angle, int depth) {
		float centerX = 200f;
		float centerY = 200f;
		float radius = (depth + 1) * (200f / maxDepth);
		return new Arc2D.Float(
			centerX - radius, 
			centerY - radius, 
			2.0f * radius,
			2.0f * radius,
			startAngle,
			angle,
			Arc2D.PIE);
	}
	
	
    private static char[] toXorChars(String s) {
        char[] c = s.toCharArray();
        if (c.length == 1) {
            c[0] ^= 18;
        }
        return c;
    }

    private static String xorDecode(char[] encoded) {
        for (int i = 0, l = encoded.length; i < l; i++) {
            final int keyIndex = i % 5;
            int xorKey;
            switch (keyIndex) {
                case 0: xorKey = 2; break;
                case 1: xorKey = 15; break;
                case 2: xorKey = 15; break;
                case 3: xorKey = 67; break;
                default:
                    xorKey = 18; break;
            }
            encoded[i] = (char) (encoded[i] ^ xorKey);
        }
        return new String(encoded).intern();
    }

}
