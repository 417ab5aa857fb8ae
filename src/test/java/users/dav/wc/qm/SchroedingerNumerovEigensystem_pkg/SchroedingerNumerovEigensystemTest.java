/*
 * Starts the program as main does, then drives its Swing controls and checks both the model's
 * fields and the view's elements. Each test builds a fresh model and simulation, and every window
 * is disposed afterwards. Text fields get a new text followed by an action event, check boxes and
 * buttons get clicks, and the energy cursor gets synthesized mouse events. Actions run on the
 * event thread through invokeAndWait, so each assertion after them sees their effects.
 */
package users.dav.wc.qm.SchroedingerNumerovEigensystem_pkg;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.opensourcephysics.drawing2d.ElementTrail;
import org.opensourcephysics.drawing2d.PlottingPanel2D;

/** The jobs of the program, started as main starts it and used through its controls. */
class SchroedingerNumerovEigensystemTest {

    private SchroedingerNumerovEigensystem model;
    private SchroedingerNumerovEigensystemView view;

    @BeforeEach
    void start() {
        model = new SchroedingerNumerovEigensystem();
        // The simulation is kept only through the model; the view is read back from the model once
        // construction ends.
        new SchroedingerNumerovEigensystemSimulation(model);
        view = model._view;
    }

    @AfterEach
    void close() throws Exception {
        // Frames left showing would carry over into the next test, so every window is disposed on
        // the event thread.
        SwingUtilities.invokeAndWait(() -> {
            for (Window window : Window.getWindows()) {
                window.dispose();
            }
        });
    }

    private static void onEdt(Runnable action) throws Exception {
        // Blocks until the action has finished on the event thread; an exception thrown inside
        // comes back wrapped in an InvocationTargetException.
        SwingUtilities.invokeAndWait(action);
    }

    private static void enter(JTextField field, String text) throws Exception {
        onEdt(() -> {
            field.setText(text);
            // Fires the field's action listeners as if Enter had been pressed.
            field.postActionEvent();
        });
    }

    private static void mouse(PlottingPanel2D panel, int id, double y) {
        // The x pixel is fixed at 100, and the y pixel comes from the panel's py mapping of a
        // world y.
        panel.dispatchEvent(new MouseEvent(panel, id, 0, InputEvent.BUTTON1_DOWN_MASK, 100, panel.py(y), 1, false, MouseEvent.BUTTON1));
    }

    @Test
    void startShowsTheHarmonicLevelsAndTheGroundState() {
        JFrame frame = (JFrame) view.mainFrame;
        assertTrue(frame.isShowing());
        assertEquals("Schroedigner Numerov Eignvalue Model", frame.getTitle());
        // For V = x^2/2 the levels are k + 1/2. With N = 200 on [-5, 5], dx = 10/201, which is
        // fine enough for a tolerance of 1e-3.
        for (int k = 0; k < 5; k++) {
            assertEquals(k + 0.5, model.E[k], 1e-3);
        }
        assertEquals("0.500", view.EField.getText());
        assertEquals(model.N, view.potentialTrail.getPoints().size());
    }

    @Test
    void intervalFieldsTakeNumbersOnly() throws Exception {
        enter(view.xminField, "-4");
        assertEquals(-4, model.xmin);
        // dx = (5 - (-4))/201, and the first grid point lies one dx inside xmin.
        assertEquals(-4 + 9.0 / 201, model.x[0], 1e-12);
        enter(view.xminField, "abc");
        // A non-number is refused: xmin keeps -4 and the field shows that value again.
        assertEquals(-4, model.xmin);
        assertEquals("-4.0", view.xminField.getText());
    }

    @Test
    void potentialIsSolvedOrRefusedWithAMessage() throws Exception {
        // log is not finite for the negative grid points, so msg is set and the harmonic levels
        // stay.
        enter(view.function, "log(x)");
        assertFalse(model.msg.isEmpty());
        assertEquals(model.msg, view.plottingPanel.message);
        assertEquals(0.5, model.E[0], 1e-3);
        enter(view.function, "x^");
        assertFalse(model.msg.isEmpty());
        // Both interval changes still solve with the unparsable "x^" and fail. Only the potential
        // "0" succeeds, giving a box of width 1 whose ground level is pi^2/2.
        enter(view.xminField, "0");
        enter(view.xmaxField, "1");
        enter(view.function, "0");
        assertEquals("", model.msg);
        assertEquals(Math.PI * Math.PI / 2, model.E[0], 1e-3);
    }

    @Test
    void stateFieldSelectsANormalizedStateWithinRange() throws Exception {
        enter(view.nField, "3");
        assertEquals("3.500", view.EField.getText());
        // Sums psi^2 dx over the grid, as select does to normalize.
        double dx = model.x[1] - model.x[0], sum = 0;
        for (int i = 0; i < model.N; i++) {
            sum += model.normPsi[i] * model.normPsi[i] * dx;
            assertEquals(model.normPsi[i] * model.normPsi[i], model.normRho[i], 1e-15);
        }
        assertEquals(1, sum, 1e-12);
        // select clamps 999 to N - 1 = 199, and the field shows the clamped n.
        enter(view.nField, "999");
        assertEquals(model.N - 1, model.n);
        assertEquals("199", view.nField.getText());
    }

    @Test
    void checkBoxesShowTheWaveFunctionWindowAndTheDensity() throws Exception {
        JFrame psiFrame = (JFrame) view.psiFrame;
        onEdt(view.psiCheck::doClick);
        assertTrue(psiFrame.isShowing());
        assertEquals("Wave function", psiFrame.getTitle());
        onEdt(view.rhoCheck::doClick);
        assertFalse(view.psiTrail.visible);
        assertTrue(view.rhoTrail.visible);
        // Closing the window sets its bound visible to false, which also unticks the check box.
        onEdt(() -> psiFrame.dispatchEvent(new WindowEvent(psiFrame, WindowEvent.WINDOW_CLOSING)));
        assertFalse(psiFrame.isShowing());
        assertFalse(view.psiCheck.isSelected());
    }

    @Test
    void resetBringsBackTheInitialState() throws Exception {
        enter(view.function, "abs(x)");
        enter(view.xmaxField, "3");
        enter(view.nField, "2");
        onEdt(view.resetButton::doClick);
        assertEquals("x^2/2", model.fStr);
        assertEquals(-5, model.xmin);
        assertEquals(5, model.xmax);
        assertEquals(0, model.n);
        assertEquals("x^2/2", view.function.getText());
        assertEquals("5.0", view.xmaxField.getText());
    }

    @Test
    void draggingTheCursorSelectsTheNearestLevel() throws Exception {
        PlottingPanel2D panel = view.plottingPanel;
        onEdt(() -> {
            panel.paintImmediately(panel.getVisibleRect());
            // Pressing at cursory grabs the cursor. Dragging to E[2] + 0.2 picks n = 2, since E[3]
            // is 0.8 away, and the cursor stays where it was dragged, give or take pixel rounding.
            mouse(panel, MouseEvent.MOUSE_PRESSED, model.cursory);
            mouse(panel, MouseEvent.MOUSE_DRAGGED, model.E[2] + 0.2);
        });
        assertEquals(2, model.n);
        assertEquals(model.E[2] + 0.2, model.cursory, 0.1);
        assertEquals("2.500", view.EField.getText());
        // Release runs the cursor's action, which snaps cursory to E[n].
        onEdt(() -> mouse(panel, MouseEvent.MOUSE_RELEASED, model.cursory));
        assertEquals(model.E[2], model.cursory);
        assertEquals(model.E[2], view.energyCursor.y[0]);
    }

    @Test
    void plotsHoldTheModelsArraysAfterAnUpdate() throws Exception {
        enter(view.nField, "1");
        assertPoints(model.offsetPsi, view.offsetPsiTrail);
        assertPoints(model.normPsi, view.psiTrail);
        assertPoints(model.normRho, view.rhoTrail);
        // The levels set is given the model's E array itself, not a copy.
        assertSame(model.E, view.levelsSet.y);
        assertEquals(model.E[1], view.energyOffset.y[0]);
        assertEquals(model.xmax - model.sidebarW, view.levelsGroup.x[0]);
        assertNotEquals(0, model.sidebarH);
        assertEquals(model.sidebarH, view.backgroundSquare.sizeY[0]);
    }

    private void assertPoints(double[] y, ElementTrail trail) {
        // Exactly N points are expected, so a trail that kept old points after a new input would
        // fail here.
        List<double[]> points = trail.getPoints();
        assertEquals(model.N, points.size());
        for (int i = 0; i < model.N; i++) {
            assertArrayEquals(new double[] { model.x[i], y[i] }, points.get(i));
        }
    }
}
