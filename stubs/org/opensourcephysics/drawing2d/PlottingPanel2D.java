/*
 * Stand-in for the drawing library's PlottingPanel2D, which no registry serves: written from the
 * calls of this project's view alone.
 */
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

import org.opensourcephysics.displayejs.InteractiveCursor;

/**
 * Draws axes, titles, a message in the top-left corner and its elements. The ranges hold the
 * minimum and maximum given and, when autoscaled, every visible measured element.
 */
public class PlottingPanel2D extends JPanel {

    private static final int LEFT = 55, RIGHT = 15, TOP = 25, BOTTOM = 35;

    public final List<Element> elements = new ArrayList<>();
    public boolean autoscaleX, autoscaleY;
    public double minimumX = Double.NaN, maximumX = Double.NaN, minimumY = Double.NaN, maximumY = Double.NaN;
    public double yMarginPercentage;
    public String titleX = "", titleY = "", message = "";
    private double xmin, xmax, ymin, ymax;
    private InteractiveCursor dragged;

    public PlottingPanel2D() {
        setBackground(Color.WHITE);
        MouseAdapter mouse = new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent event) {
                scale();
                for (Element element : elements) {
                    if (element instanceof InteractiveCursor && ((InteractiveCursor) element).enabled && element.visible
                            && Math.abs(py(element.y[0]) - event.getY()) <= 5) {
                        dragged = (InteractiveCursor) element;
                    }
                }
            }

            @Override
            public void mouseDragged(MouseEvent event) {
                if (dragged != null) {
                    dragged.y[0] = ymin + (getHeight() - BOTTOM - event.getY()) * (ymax - ymin) / (getHeight() - TOP - BOTTOM);
                    dragged.listener.accept(false);
                }
            }

            @Override
            public void mouseReleased(MouseEvent event) {
                if (dragged != null) {
                    dragged.listener.accept(true);
                    dragged = null;
                }
            }
        };
        addMouseListener(mouse);
        addMouseMotionListener(mouse);
    }

    public int px(double x) {
        return LEFT + (int) Math.round((x - xmin) * (getWidth() - LEFT - RIGHT) / (xmax - xmin));
    }

    public int py(double y) {
        return getHeight() - BOTTOM - (int) Math.round((y - ymin) * (getHeight() - TOP - BOTTOM) / (ymax - ymin));
    }

    /** Sets the ranges from the minimum and maximum given and the elements' extent. */
    private void scale() {
        double[] range = { minimumX, maximumX, minimumY, maximumY };
        for (Element element : elements) {
            double[] b = element.visible && element.measured ? element.bounds() : null;
            for (int i = 0; b != null && i < 4; i++) {
                boolean wider = Double.isNaN(range[i]) || (i % 2 == 0 ? b[i] < range[i] : b[i] > range[i]);
                if ((i < 2 ? autoscaleX : autoscaleY) && wider) {
                    range[i] = b[i];
                }
            }
        }
        for (int i = 0; i < 4; i += 2) {
            range[i] = Double.isNaN(range[i]) ? -1 : range[i];
            range[i + 1] = Double.isNaN(range[i + 1]) || range[i + 1] <= range[i] ? range[i] + 2 : range[i + 1];
        }
        double margin = (range[3] - range[2]) * yMarginPercentage / 100;
        xmin = range[0];
        xmax = range[1];
        ymin = range[2] - margin;
        ymax = range[3] + margin;
    }

    /** A tick's label; rounding left over from a range through zero shows as 0. */
    private static String label(double value, double span) {
        return String.format("%.3g", Math.abs(value) < 1e-9 * span ? 0 : value);
    }

    @Override
    protected void paintComponent(Graphics graphics) {
        super.paintComponent(graphics);
        scale();
        Graphics2D g = (Graphics2D) graphics.create();
        int right = getWidth() - RIGHT, bottom = getHeight() - BOTTOM;
        g.setColor(Color.BLACK);
        g.drawRect(LEFT, TOP, right - LEFT, bottom - TOP);
        for (int i = 0; i <= 4; i++) {
            double x = xmin + i * (xmax - xmin) / 4, y = ymin + i * (ymax - ymin) / 4;
            g.drawLine(px(x), bottom, px(x), bottom + 4);
            g.drawString(label(x, xmax - xmin), px(x) - 15, bottom + 16);
            g.drawLine(LEFT - 4, py(y), LEFT, py(y));
            g.drawString(label(y, ymax - ymin), 2, py(y) + 5);
        }
        g.drawString(titleX, (LEFT + right) / 2, getHeight() - 4);
        g.drawString(titleY, 4, TOP - 8);
        g.clipRect(LEFT, TOP, right - LEFT, bottom - TOP);
        for (Element element : elements) {
            if (element.visible) {
                element.draw(g, this, 0, 0);
            }
        }
        g.setColor(Color.BLACK);
        g.drawString(message, LEFT + 5, TOP + 15);
        g.dispose();
    }
}
