/*
 * Connects a simulation model to its Easy Java Simulations user interface: a main window that
 * plots a potential with energy levels, a draggable energy cursor and an offset wave function,
 * plus a second window for the normalized wave function and density. The constructor builds the
 * elements on the Swing event thread and registers one listener per model variable. Values then
 * move both ways by name. read(String) copies an edited value into the model field.
 * propagateValues() pushes model fields out to the elements. blockVariable(String) stops one
 * variable from being pushed until read(String) or reset() clears the block.
 */
package users.dav.wc.qm.SchroedingerNumerovEigensystem_pkg;

import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.displayejs.ControlCursor;
import org.colos.ejs.library.control.drawing2d.ControlGroup2D;
import org.colos.ejs.library.control.drawing2d.ControlSegmentSet2D;
import org.colos.ejs.library.control.drawing2d.ControlShape2D;
import org.colos.ejs.library.control.drawing2d.ControlTrail2D;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlCheckBox;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlFunction;
import org.colos.ejs.library.control.swing.ControlLabel;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlParsedNumberField;
import org.colos.ejs.library.control.swing.ControlPlottingPanel;
import org.colos.ejs.library.control.swing.FunctionTextField;
import org.opensourcephysics.displayejs.InteractiveCursor;
import org.opensourcephysics.drawing2d.ElementShape;
import org.opensourcephysics.drawing2d.ElementTrail;
import org.opensourcephysics.drawing2d.Group;
import org.opensourcephysics.drawing2d.PlottingPanel2D;
import org.opensourcephysics.drawing2d.Set;

/**
 * Extends the library control so that every element added in createControl can be looked up, read
 * and written by its string name; the same variable names appear in the constructor, read(String),
 * propagateValues() and blockVariable(String).
 */
class SchroedingerNumerovEigensystemView extends EjsControl implements View {

    /**
     * Kept so propagateValues() can report the play and pause state of the simulation on every
     * pass.
     */
    private SchroedingerNumerovEigensystemSimulation _simulation = null;
    /**
     * The model whose public fields this view reads and writes directly; the constructor stores a
     * back reference to this view in it.
     */
    private SchroedingerNumerovEigensystem _model = null;

    // Interface elements
    public Component mainFrame;
    /**
     * Each of these fields stays null until createControl() has run, and is then assigned the
     * Swing or drawing object of the element with the same name.
     */
    public PlottingPanel2D plottingPanel;
    public Group levelsGroup;
    public ElementShape backgroundSquare;
    public Set levelsSet;
    public ElementTrail potentialTrail;
    public InteractiveCursor energyCursor;
    public Group energyOffset;
    public ElementTrail offsetPsiTrail;
    public JPanel controlPanel;
    public JPanel buttonPanel;
    public JButton resetButton;
    public JPanel functionPanel;
    public JLabel fLabel;
    public FunctionTextField function;
    public JPanel ioPanel;
    public JPanel xminPanel;
    public JLabel xminLabel;
    public JTextField xminField;
    public JPanel xmaxPanel;
    public JLabel xmaxLabel;
    public JTextField xmaxField;
    public JCheckBox psiCheck;
    public Component psiFrame;
    public PlottingPanel2D psiPlottingPanel;
    public ElementTrail psiTrail;
    public ElementTrail rhoTrail;
    public JPanel psiControlPanel;
    public JCheckBox rhoCheck;
    public JPanel eigenvaluePanel;
    public JPanel nPanel;
    public JLabel nLabel;
    public JTextField nField;
    public JPanel EPanel;
    public JLabel ELabel;
    public JTextField EField;

    // Private variables
    private boolean __N_canBeChanged__ = true,
            __V_canBeChanged__ = true,
            __A_canBeChanged__ = true,
            __B_canBeChanged__ = true,
            __eigenFunctions_canBeChanged__ = true,
            __E_canBeChanged__ = true,
            __x_canBeChanged__ = true,
            __offsetPsi_canBeChanged__ = true,
            __normPsi_canBeChanged__ = true,
            __normRho_canBeChanged__ = true,
            __n_canBeChanged__ = true,
            __fStr_canBeChanged__ = true,
            __xmin_canBeChanged__ = true,
            __xmax_canBeChanged__ = true,
            __ymin_canBeChanged__ = true,
            __ymax_canBeChanged__ = true,
            __range_canBeChanged__ = true,
            __sidebarW_canBeChanged__ = true,
            __sidebarH_canBeChanged__ = true,
            __cursory_canBeChanged__ = true,
            __msg_canBeChanged__ = true,
            __showPsiFrame_canBeChanged__ = true,
            __showRho_canBeChanged__ = true;

    /**
     * The order of steps matters. The model is reset before the elements exist, the elements are
     * built with simulation updates switched off, and listeners are registered last, once every
     * element already holds the model's values.
     */
    public SchroedingerNumerovEigensystemView(SchroedingerNumerovEigensystemSimulation _simulation,
            String _name, Frame _frame) {
        super(_simulation, _name, _frame);
        this._simulation = _simulation;
        this._model = (SchroedingerNumerovEigensystem) _simulation.getModel();
        // The model gets its back reference before anything else runs, so model code called during
        // the reset below can already reach the view.
        _model._view = this;
        // Registers the objects under the names that the action strings in createControl() use,
        // such as "_model._method_for_resetButton_action()", so those strings can be resolved
        // against them.
        addTarget("_simulation", _simulation);
        addTarget("_model", _model);
        // Resets the model first, so that its arrays and scalars hold their start values before
        // any element is bound to them.
        _model._resetModel();
        initialize();
        // Switched off while the elements are built and first filled. It is switched back on only
        // after the second update() below.
        setUpdateSimulation(false);
        try {
            // The codebase is taken from the jnlp.codebase system property. If that property is
            // unset or malformed, the URL constructor throws, the empty catch ignores it, and the
            // user codebase is simply not set.
            setUserCodebase(new URL(System.getProperty("jnlp.codebase")));
        } catch (Exception exc) {
        }
        // Runs before any element exists, so at this point only the model side is brought up to
        // date.
        update();
        // Swing components must be built on the event dispatch thread. If the constructor already
        // runs there, createControl() is called directly; otherwise invokeAndWait blocks this
        // thread until the build is finished, so the steps below never see missing elements.
        if (SwingUtilities.isEventDispatchThread()) {
            createControl();
        } else {
            try {
                SwingUtilities.invokeAndWait(new Runnable() {
                    @Override
                    public void run() {
                        createControl();
                    }
                });
            } catch (InvocationTargetException exc) {
                exc.printStackTrace();
            } catch (InterruptedException exc) {
                exc.printStackTrace();
            }
        }
        // Needs the elements created above, so it must come after createControl().
        addElementsMenuEntries();
        // A second update, now that the elements exist, fills them with the model's current values
        // before user changes are listened to.
        update();
        setUpdateSimulation(true);
        // One listener per model variable. Each name must match a branch in read(String),
        // propagateValues() and blockVariable(String), or that variable will not be synchronized
        // in that direction.
        addListener("N");
        addListener("V");
        addListener("A");
        addListener("B");
        addListener("eigenFunctions");
        addListener("E");
        addListener("x");
        addListener("offsetPsi");
        addListener("normPsi");
        addListener("normRho");
        addListener("n");
        addListener("fStr");
        addListener("xmin");
        addListener("xmax");
        addListener("ymin");
        addListener("ymax");
        addListener("range");
        addListener("sidebarW");
        addListener("sidebarH");
        addListener("cursory");
        addListener("msg");
        addListener("showPsiFrame");
        addListener("showRho");
    }

    /**
     * Left empty; values come into the model one variable at a time through read(String).
     */
    public void read() {
    }

    /**
     * Copies the control's current value for one variable name into the matching model field and
     * lifts that variable's block. Each branch tests the name on its own, so exactly one branch
     * runs for a known name. An unknown or null name matches none of them and changes nothing.
     */
    public void read(String _variable) {
        if ("N".equals(_variable)) {
            _model.N = getInt("N");
            __N_canBeChanged__ = true;
        }
        if ("V".equals(_variable)) {
            // Copies element by element into the model's existing 2-D array, never replacing it.
            // Rows are limited to the shorter of the two arrays and columns to the shorter row, so
            // extra incoming data is dropped and the model cells outside the overlap are left as
            // they were. Example: incoming 5 by 3, model 4 by 4, so rows 0 to 3 and columns 0 to 2
            // are copied, and the model's column 3 is unchanged.
            double val[][] = (double[][]) getValue("V").getObject();
            int iMax = val.length;
            if (iMax > _model.V.length) {
                iMax = _model.V.length;
            }
            for (int i = 0; i < iMax; i++) {
                // The column limit is worked out again for every row, so ragged arrays on either
                // side are handled row by row.
                int jMax = val[i].length;
                if (jMax > _model.V[i].length) {
                    jMax = _model.V[i].length;
                }
                for (int j = 0; j < jMax; j++) {
                    _model.V[i][j] = val[i][j];
                }
            }
            // Setting the flag back to true lets propagateValues() push this variable out again
            // after blockVariable(String) had held it back.
            __V_canBeChanged__ = true;
        }
        if ("A".equals(_variable)) {
            // Same clipped in-place copy as for "V", applied to the model's "A" array.
            double val[][] = (double[][]) getValue("A").getObject();
            int iMax = val.length;
            if (iMax > _model.A.length) {
                iMax = _model.A.length;
            }
            for (int i = 0; i < iMax; i++) {
                int jMax = val[i].length;
                if (jMax > _model.A[i].length) {
                    jMax = _model.A[i].length;
                }
                for (int j = 0; j < jMax; j++) {
                    _model.A[i][j] = val[i][j];
                }
            }
            __A_canBeChanged__ = true;
        }
        if ("B".equals(_variable)) {
            // Same clipped in-place copy as for "V", applied to the model's "B" array.
            double val[][] = (double[][]) getValue("B").getObject();
            int iMax = val.length;
            if (iMax > _model.B.length) {
                iMax = _model.B.length;
            }
            for (int i = 0; i < iMax; i++) {
                int jMax = val[i].length;
                if (jMax > _model.B[i].length) {
                    jMax = _model.B[i].length;
                }
                for (int j = 0; j < jMax; j++) {
                    _model.B[i][j] = val[i][j];
                }
            }
            __B_canBeChanged__ = true;
        }
        if ("eigenFunctions".equals(_variable)) {
            // Same clipped in-place copy, applied to eigenFunctions. A shorter incoming array
            // leaves the model's remaining rows and columns unchanged.
            double val[][] = (double[][]) getValue("eigenFunctions").getObject();
            int iMax = val.length;
            if (iMax > _model.eigenFunctions.length) {
                iMax = _model.eigenFunctions.length;
            }
            for (int i = 0; i < iMax; i++) {
                int jMax = val[i].length;
                if (jMax > _model.eigenFunctions[i].length) {
                    jMax = _model.eigenFunctions[i].length;
                }
                for (int j = 0; j < jMax; j++) {
                    _model.eigenFunctions[i][j] = val[i][j];
                }
            }
            __eigenFunctions_canBeChanged__ = true;
        }
        if ("E".equals(_variable)) {
            // The 1-D form of the same copy: only the first min(incoming length, model length)
            // entries are overwritten. Example: 3 incoming values into a model array of 10 replace
            // E[0] to E[2] and keep E[3] to E[9].
            double val[] = (double[]) getValue("E").getObject();
            int iMax = val.length;
            if (iMax > _model.E.length) {
                iMax = _model.E.length;
            }
            for (int i = 0; i < iMax; i++) {
                _model.E[i] = val[i];
            }
            __E_canBeChanged__ = true;
        }
        if ("x".equals(_variable)) {
            // Same 1-D clipped copy into the model's x array, which also supplies the horizontal
            // input for the wave function trails.
            double val[] = (double[]) getValue("x").getObject();
            int iMax = val.length;
            if (iMax > _model.x.length) {
                iMax = _model.x.length;
            }
            for (int i = 0; i < iMax; i++) {
                _model.x[i] = val[i];
            }
            __x_canBeChanged__ = true;
        }
        if ("offsetPsi".equals(_variable)) {
            // Same 1-D clipped copy into offsetPsi, the vertical input of offsetPsiTrail.
            double val[] = (double[]) getValue("offsetPsi").getObject();
            int iMax = val.length;
            if (iMax > _model.offsetPsi.length) {
                iMax = _model.offsetPsi.length;
            }
            for (int i = 0; i < iMax; i++) {
                _model.offsetPsi[i] = val[i];
            }
            __offsetPsi_canBeChanged__ = true;
        }
        if ("normPsi".equals(_variable)) {
            // Same 1-D clipped copy into normPsi, the vertical input of psiTrail.
            double val[] = (double[]) getValue("normPsi").getObject();
            int iMax = val.length;
            if (iMax > _model.normPsi.length) {
                iMax = _model.normPsi.length;
            }
            for (int i = 0; i < iMax; i++) {
                _model.normPsi[i] = val[i];
            }
            __normPsi_canBeChanged__ = true;
        }
        if ("normRho".equals(_variable)) {
            // Same 1-D clipped copy into normRho, the vertical input of rhoTrail.
            double val[] = (double[]) getValue("normRho").getObject();
            int iMax = val.length;
            if (iMax > _model.normRho.length) {
                iMax = _model.normRho.length;
            }
            for (int i = 0; i < iMax; i++) {
                _model.normRho[i] = val[i];
            }
            __normRho_canBeChanged__ = true;
        }
        if ("n".equals(_variable)) {
            // Scalars, strings and booleans are replaced outright, unlike the arrays above, which
            // are filled in place.
            _model.n = getInt("n");
            __n_canBeChanged__ = true;
        }
        if ("fStr".equals(_variable)) {
            // fStr is the text bound to the function field in createControl().
            _model.fStr = getString("fStr");
            __fStr_canBeChanged__ = true;
        }
        if ("xmin".equals(_variable)) {
            _model.xmin = getDouble("xmin");
            __xmin_canBeChanged__ = true;
        }
        if ("xmax".equals(_variable)) {
            _model.xmax = getDouble("xmax");
            __xmax_canBeChanged__ = true;
        }
        if ("ymin".equals(_variable)) {
            _model.ymin = getDouble("ymin");
            __ymin_canBeChanged__ = true;
        }
        if ("ymax".equals(_variable)) {
            _model.ymax = getDouble("ymax");
            __ymax_canBeChanged__ = true;
        }
        if ("range".equals(_variable)) {
            _model.range = getDouble("range");
            __range_canBeChanged__ = true;
        }
        if ("sidebarW".equals(_variable)) {
            _model.sidebarW = getDouble("sidebarW");
            __sidebarW_canBeChanged__ = true;
        }
        if ("sidebarH".equals(_variable)) {
            _model.sidebarH = getDouble("sidebarH");
            __sidebarH_canBeChanged__ = true;
        }
        if ("cursory".equals(_variable)) {
            _model.cursory = getDouble("cursory");
            __cursory_canBeChanged__ = true;
        }
        if ("msg".equals(_variable)) {
            _model.msg = getString("msg");
            __msg_canBeChanged__ = true;
        }
        if ("showPsiFrame".equals(_variable)) {
            // This flag also drives the visibility of psiFrame and is toggled by psiCheck.
            _model.showPsiFrame = getBoolean("showPsiFrame");
            __showPsiFrame_canBeChanged__ = true;
        }
        if ("showRho".equals(_variable)) {
            _model.showRho = getBoolean("showRho");
            __showRho_canBeChanged__ = true;
        }
    }

    /**
     * Pushes model values out to the elements under their names. Every variable is pushed unless
     * blockVariable(String) has blocked it since the last read(String) or reset().
     */
    @Override
    public void propagateValues() {
        // The play and pause states have no block flag, so they are sent on every pass.
        setValue("_isPlaying", _simulation.isPlaying());
        setValue("_isPaused", _simulation.isPaused());
        // Each guard skips a blocked variable, so a value being edited in an element is not
        // overwritten by the model's older value before read(String) has taken it in.
        if (__N_canBeChanged__) {
            setValue("N", _model.N);
        }
        if (__V_canBeChanged__) {
            // Passes the model's array itself rather than a new array built here.
            setValue("V", _model.V);
        }
        if (__A_canBeChanged__) {
            setValue("A", _model.A);
        }
        if (__B_canBeChanged__) {
            setValue("B", _model.B);
        }
        if (__eigenFunctions_canBeChanged__) {
            setValue("eigenFunctions", _model.eigenFunctions);
        }
        if (__E_canBeChanged__) {
            setValue("E", _model.E);
        }
        if (__x_canBeChanged__) {
            setValue("x", _model.x);
        }
        if (__offsetPsi_canBeChanged__) {
            setValue("offsetPsi", _model.offsetPsi);
        }
        if (__normPsi_canBeChanged__) {
            setValue("normPsi", _model.normPsi);
        }
        if (__normRho_canBeChanged__) {
            setValue("normRho", _model.normRho);
        }
        if (__n_canBeChanged__) {
            setValue("n", _model.n);
        }
        if (__fStr_canBeChanged__) {
            setValue("fStr", _model.fStr);
        }
        if (__xmin_canBeChanged__) {
            setValue("xmin", _model.xmin);
        }
        if (__xmax_canBeChanged__) {
            setValue("xmax", _model.xmax);
        }
        if (__ymin_canBeChanged__) {
            setValue("ymin", _model.ymin);
        }
        if (__ymax_canBeChanged__) {
            setValue("ymax", _model.ymax);
        }
        if (__range_canBeChanged__) {
            setValue("range", _model.range);
        }
        if (__sidebarW_canBeChanged__) {
            setValue("sidebarW", _model.sidebarW);
        }
        if (__sidebarH_canBeChanged__) {
            setValue("sidebarH", _model.sidebarH);
        }
        if (__cursory_canBeChanged__) {
            setValue("cursory", _model.cursory);
        }
        if (__msg_canBeChanged__) {
            setValue("msg", _model.msg);
        }
        if (__showPsiFrame_canBeChanged__) {
            setValue("showPsiFrame", _model.showPsiFrame);
        }
        if (__showRho_canBeChanged__) {
            setValue("showRho", _model.showRho);
        }
    }

    /**
     * Marks one variable as not to be pushed by propagateValues(). The block holds until
     * read(String) for the same name or reset() sets the flag back to true. A name that matches no
     * branch is ignored.
     */
    public void blockVariable(String _variable) {
        if ("N".equals(_variable)) {
            __N_canBeChanged__ = false;
        }
        if ("V".equals(_variable)) {
            __V_canBeChanged__ = false;
        }
        if ("A".equals(_variable)) {
            __A_canBeChanged__ = false;
        }
        if ("B".equals(_variable)) {
            __B_canBeChanged__ = false;
        }
        if ("eigenFunctions".equals(_variable)) {
            __eigenFunctions_canBeChanged__ = false;
        }
        if ("E".equals(_variable)) {
            __E_canBeChanged__ = false;
        }
        if ("x".equals(_variable)) {
            __x_canBeChanged__ = false;
        }
        if ("offsetPsi".equals(_variable)) {
            __offsetPsi_canBeChanged__ = false;
        }
        if ("normPsi".equals(_variable)) {
            __normPsi_canBeChanged__ = false;
        }
        if ("normRho".equals(_variable)) {
            __normRho_canBeChanged__ = false;
        }
        if ("n".equals(_variable)) {
            __n_canBeChanged__ = false;
        }
        if ("fStr".equals(_variable)) {
            __fStr_canBeChanged__ = false;
        }
        if ("xmin".equals(_variable)) {
            __xmin_canBeChanged__ = false;
        }
        if ("xmax".equals(_variable)) {
            __xmax_canBeChanged__ = false;
        }
        if ("ymin".equals(_variable)) {
            __ymin_canBeChanged__ = false;
        }
        if ("ymax".equals(_variable)) {
            __ymax_canBeChanged__ = false;
        }
        if ("range".equals(_variable)) {
            __range_canBeChanged__ = false;
        }
        if ("sidebarW".equals(_variable)) {
            __sidebarW_canBeChanged__ = false;
        }
        if ("sidebarH".equals(_variable)) {
            __sidebarH_canBeChanged__ = false;
        }
        if ("cursory".equals(_variable)) {
            __cursory_canBeChanged__ = false;
        }
        if ("msg".equals(_variable)) {
            __msg_canBeChanged__ = false;
        }
        if ("showPsiFrame".equals(_variable)) {
            __showPsiFrame_canBeChanged__ = false;
        }
        if ("showRho".equals(_variable)) {
            __showRho_canBeChanged__ = false;
        }
    }

    /**
     * Builds every element once, in this order. Each element names its parent by a name added
     * earlier, and property values that are variable names, such as "xmin" or "E", bind the
     * element to that model field. Every element also runs updateAfterModelAction() as a second
     * action after its own action.
     */
    private void createControl() {
        // An invisible 100 by 100 frame. It is added first and is never given a Java field in this
        // class.
        addElement(new ControlFrame(), "_TOP_SECRET_").setProperty("waitForReset", "true").setProperty("visible", "false")
                .setProperty("background", "green").setProperty("size", "100,100");
        // With exit set to true, closing this main window ends the program. Its border layout
        // hosts the plotting panel in the center and the control panel in the south.
        mainFrame = (Component) addElement(new ControlFrame(), "mainFrame").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
                .setProperty("exit", "true").setProperty("waitForReset", "true").setProperty("title", "Schroedigner Numerov Eignvalue Model")
                .setProperty("layout", "border").setProperty("visible", "true").setProperty("location", "15,10")
                .setProperty("size", "509,389").getObject();
        // The x range is bound to xmin and xmax, and y runs from 0 to range, while autoscaling is
        // switched on for both axes. The top-left message shows the value of msg.
        plottingPanel = (PlottingPanel2D) addElement(new ControlPlottingPanel(), "plottingPanel").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
                .setProperty("position", "center").setProperty("parent", "mainFrame").setProperty("autoscaleX", "true")
                .setProperty("autoscaleY", "true").setProperty("minimumX", "xmin").setProperty("maximumX", "xmax")
                .setProperty("minimumY", "0").setProperty("maximumY", "range").setProperty("titleX", "x").setProperty("titleY", "V(x)")
                .setProperty("TLmessage", "%msg%").getObject();
        // The group's x position comes from a model method. It is not measured, so the level
        // markers do not take part in the plot's autoscaling.
        levelsGroup = (Group) addElement(new ControlGroup2D(), "levelsGroup").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
                .setProperty("parent", "plottingPanel").setProperty("x", "%_model._method_for_levelsGroup_x()%").setProperty("measured", "false").getObject();
        // The rectangle is anchored at its south-west corner at (0, ymin) inside levelsGroup, so
        // it grows up and to the right by sidebarW and sidebarH.
        backgroundSquare = (ElementShape) addElement(new ControlShape2D(), "backgroundSquare").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
                .setProperty("parent", "levelsGroup").setProperty("x", "0").setProperty("y", "ymin").setProperty("sizeX", "sidebarW")
                .setProperty("sizeY", "sidebarH").setProperty("measured", "false").setProperty("style", "RECTANGLE").setProperty("elementposition", "SOUTH_WEST")
                .setProperty("fillColor", "PINK").getObject();
        // Segments start at x = 0 with y taken from E and a height of 0, so each one is a
        // horizontal line of width sidebarW.
        levelsSet = (Set) addElement(new ControlSegmentSet2D(), "levelsSet").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
                .setProperty("parent", "levelsGroup").setProperty("x", "0").setProperty("y", "E").setProperty("sizeX", "sidebarW")
                .setProperty("sizeY", "0").setProperty("lineColor", "RED").getObject();
        // Unlike the other trails, this one has no input variables bound here, so its points must
        // be added by code outside this method.
        potentialTrail = (ElementTrail) addElement(new ControlTrail2D(), "potentialTrail").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
                .setProperty("parent", "plottingPanel").setProperty("norepeat", "true").setProperty("lineColor", "RED")
                .setProperty("lineWidth", "2").getObject();
        // The cursor is a horizontal line at height cursory with sensitivity 0. Dragging calls the
        // model's drag method and releasing calls its action method.
        energyCursor = (InteractiveCursor) addElement(new ControlCursor(), "energyCursor").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
                .setProperty("parent", "plottingPanel").setProperty("x", "0").setProperty("y", "cursory").setProperty("style", "HORIZONTAL")
                .setProperty("secondaryColor", "GRAY").setProperty("stroke", "2").setProperty("enabled", "true").setProperty("sensitivity", "0")
                .setProperty("dragaction", "_model._method_for_energyCursor_dragaction()").setProperty("action", "_model._method_for_energyCursor_action()")
                .getObject();
        // The group's y offset comes from a model method, so the wave function trail inside it is
        // drawn shifted vertically as a whole.
        energyOffset = (Group) addElement(new ControlGroup2D(), "energyOffset").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
                .setProperty("parent", "plottingPanel").setProperty("y", "%_model._method_for_energyOffset_y()%").getObject();
        // Plots offsetPsi against x. Because clearAtInput is true, each new pair of arrays
        // replaces the previous curve instead of being appended to it.
        offsetPsiTrail = (ElementTrail) addElement(new ControlTrail2D(), "offsetPsiTrail").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
                .setProperty("parent", "energyOffset").setProperty("inputX", "x").setProperty("inputY", "offsetPsi")
                .setProperty("clearAtInput", "true").setProperty("norepeat", "true").setProperty("lineColor", "BLUE")
                .setProperty("lineWidth", "2").getObject();
        // Bottom strip of the main window. The reset button sits on the west, the potential
        // formula in the center and the x range and wave function toggle on the east.
        controlPanel = (JPanel) addElement(new ControlPanel(), "controlPanel").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
                .setProperty("position", "south").setProperty("parent", "mainFrame").setProperty("layout", "border")
                .setProperty("borderType", "LOWERED_ETCHED").getObject();
        buttonPanel = (JPanel) addElement(new ControlPanel(), "buttonPanel").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
                .setProperty("position", "west").setProperty("parent", "controlPanel").setProperty("layout", "border").getObject();
        // Clicking calls the model's reset-button method.
        resetButton = (JButton) addElement(new ControlButton(), "resetButton").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
                .setProperty("position", "center").setProperty("parent", "buttonPanel")
                .setProperty("image", "/org/opensourcephysics/resources/controls/images/reset.gif")
                .setProperty("action", "_model._method_for_resetButton_action()").setProperty("tooltip", "Resets the simulation").getObject();
        functionPanel = (JPanel) addElement(new ControlPanel(), "functionPanel").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
                .setProperty("position", "center").setProperty("parent", "controlPanel").setProperty("layout", "border").getObject();
        fLabel = (JLabel) addElement(new ControlLabel(), "fLabel").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
                .setProperty("position", "west").setProperty("parent", "functionPanel").setProperty("text", " V(x) = ").getObject();
        // An editable formula bound to fStr with x as its independent variable and javaSyntax
        // switched off. Committing an edit calls the model's function action.
        function = (FunctionTextField) addElement(new ControlFunction(), "function").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
                .setProperty("position", "center").setProperty("parent", "functionPanel").setProperty("variable", "%fStr%")
                .setProperty("independent", "x").setProperty("javaSyntax", "false").setProperty("action", "_model._method_for_function_action()").getObject();
        // The HBOX layout lines up the xmin, xmax and wave function controls side by side.
        ioPanel = (JPanel) addElement(new ControlPanel(), "ioPanel").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
                .setProperty("position", "east").setProperty("parent", "controlPanel").setProperty("layout", "HBOX").getObject();
        xminPanel = (JPanel) addElement(new ControlPanel(), "xminPanel").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
                .setProperty("position", "north").setProperty("parent", "ioPanel").setProperty("layout", "border").getObject();
        xminLabel = (JLabel) addElement(new ControlLabel(), "xminLabel").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
                .setProperty("position", "west").setProperty("parent", "xminPanel").setProperty("text", " xmin = ").getObject();
        // Edits xmin with format "0.0##", so at least one and at most three decimals are shown. A
        // commit calls the model's xmin action.
        xminField = (JTextField) addElement(new ControlParsedNumberField(), "xminField").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
                .setProperty("position", "center").setProperty("parent", "xminPanel").setProperty("variable", "xmin")
                .setProperty("format", "0.0##").setProperty("action", "_model._method_for_xminField_action()").setProperty("columns", "4")
                .setProperty("tooltip", "minimum x").getObject();
        xmaxPanel = (JPanel) addElement(new ControlPanel(), "xmaxPanel").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
                .setProperty("parent", "ioPanel").setProperty("layout", "border").getObject();
        xmaxLabel = (JLabel) addElement(new ControlLabel(), "xmaxLabel").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
                .setProperty("position", "west").setProperty("parent", "xmaxPanel").setProperty("text", " xmax = ").getObject();
        // Same as the xmin field, bound to xmax with its own model action.
        xmaxField = (JTextField) addElement(new ControlParsedNumberField(), "xmaxField").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
                .setProperty("position", "center").setProperty("parent", "xmaxPanel").setProperty("variable", "xmax")
                .setProperty("format", "0.0##").setProperty("action", "_model._method_for_xmaxField_action()").setProperty("columns", "4")
                .setProperty("tooltip", "maximum x").getObject();
        // Bound to showPsiFrame, the same variable that sets psiFrame's visibility, so ticking the
        // box shows the second window.
        psiCheck = (JCheckBox) addElement(new ControlCheckBox(), "psiCheck").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
                .setProperty("parent", "ioPanel").setProperty("variable", "showPsiFrame").setProperty("text", "$\\psi$")
                .setProperty("tooltip", "Show the normalized wave function").getObject();
        // Unlike the main window, visibility is bound to showPsiFrame rather than fixed. The
        // window starts below the main frame.
        psiFrame = (Component) addElement(new ControlFrame(), "psiFrame").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
                .setProperty("waitForReset", "true").setProperty("title", "Wave function").setProperty("layout", "border")
                .setProperty("visible", "showPsiFrame").setProperty("location", "14,452").setProperty("size", "468,279").getObject();
        // Autoscales both axes, with a 5 percent margin in y so the curve does not touch the
        // edges.
        psiPlottingPanel = (PlottingPanel2D) addElement(new ControlPlottingPanel(), "psiPlottingPanel").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
                .setProperty("position", "center").setProperty("parent", "psiFrame").setProperty("autoscaleX", "true")
                .setProperty("autoscaleY", "true").setProperty("yMarginPercentage", "5").setProperty("titleX", "x").setProperty("titleY", "$\\Psi$(x)").getObject();
        // Plots normPsi against x. Both visibility and measurement come from model methods, so
        // when the trail is hidden it can also be kept out of autoscaling.
        psiTrail = (ElementTrail) addElement(new ControlTrail2D(), "psiTrail").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
                .setProperty("parent", "psiPlottingPanel").setProperty("inputX", "x").setProperty("inputY", "normPsi")
                .setProperty("visible", "%_model._method_for_psiTrail_visible()%").setProperty("measured", "%_model._method_for_psiTrail_measured()%")
                .setProperty("clearAtInput", "true").setProperty("norepeat", "true").setProperty("lineColor", "BLUE")
                .setProperty("lineWidth", "2").getObject();
        // Both visible and measured follow showRho, so a hidden density curve does not affect the
        // autoscaled range.
        rhoTrail = (ElementTrail) addElement(new ControlTrail2D(), "rhoTrail").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
                .setProperty("parent", "psiPlottingPanel").setProperty("inputX", "x").setProperty("inputY", "normRho")
                .setProperty("visible", "showRho").setProperty("measured", "showRho")
                .setProperty("clearAtInput", "true").setProperty("norepeat", "true").setProperty("lineColor", "DARKGRAY")
                .setProperty("lineWidth", "2").getObject();
        psiControlPanel = (JPanel) addElement(new ControlPanel(), "psiControlPanel").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
                .setProperty("position", "south").setProperty("parent", "psiFrame").setProperty("layout", "border")
                .setProperty("borderType", "LOWERED_ETCHED").getObject();
        // Bound to showRho, which switches rhoTrail on and off.
        rhoCheck = (JCheckBox) addElement(new ControlCheckBox(), "rhoCheck").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
                .setProperty("position", "west").setProperty("parent", "psiControlPanel").setProperty("variable", "showRho")
                .setProperty("text", "$\\rho$").setProperty("tooltip", "Show probability density").getObject();
        eigenvaluePanel = (JPanel) addElement(new ControlPanel(), "eigenvaluePanel").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
                .setProperty("position", "east").setProperty("parent", "psiControlPanel").setProperty("layout", "HBOX").getObject();
        nPanel = (JPanel) addElement(new ControlPanel(), "nPanel").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
                .setProperty("position", "east").setProperty("parent", "eigenvaluePanel").setProperty("layout", "border").getObject();
        nLabel = (JLabel) addElement(new ControlLabel(), "nLabel").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
                .setProperty("position", "west").setProperty("parent", "nPanel").setProperty("text", " n = ").getObject();
        // Integer format "0"; committing a value calls the model's n-field action.
        nField = (JTextField) addElement(new ControlParsedNumberField(), "nField").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
                .setProperty("position", "center").setProperty("parent", "nPanel").setProperty("variable", "n")
                .setProperty("format", "0").setProperty("action", "_model._method_for_nField_action()").setProperty("columns", "3")
                .setProperty("tooltip", "Hilbert space dimension").getObject();
        EPanel = (JPanel) addElement(new ControlPanel(), "EPanel").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
                .setProperty("position", "center").setProperty("parent", "eigenvaluePanel").setProperty("layout", "border").getObject();
        ELabel = (JLabel) addElement(new ControlLabel(), "ELabel").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
                .setProperty("position", "west").setProperty("parent", "EPanel").setProperty("text", " E(n) = ").getObject();
        // Read-only output. Which model value is shown is chosen by a model method, and editable
        // is false, so the user cannot type into it.
        EField = (JTextField) addElement(new ControlParsedNumberField(), "EField").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
                .setProperty("position", "center").setProperty("parent", "EPanel").setProperty("variable", "%_model._method_for_EField_variable()%")
                .setProperty("format", "0.000").setProperty("editable", "false").setProperty("columns", "5")
                .setProperty("tooltip", "Hilbert space dimension").getObject();
    }

    /**
     * Puts every element's fixed properties back to their values from createControl(). Properties
     * bound to model variables or methods are not repeated here. The lines that only look up an
     * element set nothing on it.
     */
    @Override
    public void reset() {
        getElement("mainFrame").setProperty("title", "Schroedigner Numerov Eignvalue Model").setProperty("visible", "true");
        getElement("plottingPanel").setProperty("autoscaleX", "true").setProperty("autoscaleY", "true")
                .setProperty("minimumY", "0").setProperty("titleX", "x").setProperty("titleY", "V(x)");
        getElement("levelsGroup").setProperty("measured", "false");
        getElement("backgroundSquare").setProperty("x", "0").setProperty("measured", "false")
                .setProperty("style", "RECTANGLE").setProperty("elementposition", "SOUTH_WEST").setProperty("fillColor", "PINK");
        getElement("levelsSet").setProperty("x", "0").setProperty("sizeY", "0").setProperty("lineColor", "RED");
        getElement("potentialTrail").setProperty("norepeat", "true").setProperty("lineColor", "RED").setProperty("lineWidth", "2");
        getElement("energyCursor").setProperty("x", "0").setProperty("style", "HORIZONTAL")
                .setProperty("secondaryColor", "GRAY").setProperty("stroke", "2").setProperty("enabled", "true").setProperty("sensitivity", "0");
        getElement("energyOffset");
        getElement("offsetPsiTrail").setProperty("clearAtInput", "true").setProperty("norepeat", "true").setProperty("lineColor", "BLUE").setProperty("lineWidth", "2");
        getElement("controlPanel").setProperty("borderType", "LOWERED_ETCHED");
        getElement("buttonPanel");
        getElement("resetButton").setProperty("image", "/org/opensourcephysics/resources/controls/images/reset.gif")
                .setProperty("tooltip", "Resets the simulation");
        getElement("functionPanel");
        getElement("fLabel").setProperty("text", " V(x) = ");
        getElement("function").setProperty("independent", "x").setProperty("javaSyntax", "false");
        getElement("ioPanel");
        getElement("xminPanel");
        getElement("xminLabel").setProperty("text", " xmin = ");
        getElement("xminField").setProperty("format", "0.0##").setProperty("columns", "4").setProperty("tooltip", "minimum x");
        getElement("xmaxPanel");
        getElement("xmaxLabel").setProperty("text", " xmax = ");
        getElement("xmaxField").setProperty("format", "0.0##").setProperty("columns", "4").setProperty("tooltip", "maximum x");
        getElement("psiCheck").setProperty("text", "$\\psi$").setProperty("tooltip", "Show the normalized wave function");
        getElement("psiFrame").setProperty("title", "Wave function");
        getElement("psiPlottingPanel").setProperty("autoscaleX", "true").setProperty("autoscaleY", "true").setProperty("yMarginPercentage", "5").setProperty("titleX", "x").setProperty("titleY", "$\\Psi$(x)");
        getElement("psiTrail").setProperty("clearAtInput", "true").setProperty("norepeat", "true").setProperty("lineColor", "BLUE").setProperty("lineWidth", "2");
        getElement("rhoTrail").setProperty("clearAtInput", "true").setProperty("norepeat", "true").setProperty("lineColor", "DARKGRAY").setProperty("lineWidth", "2");
        getElement("psiControlPanel").setProperty("borderType", "LOWERED_ETCHED");
        getElement("rhoCheck").setProperty("text", "$\\rho$").setProperty("tooltip", "Show probability density");
        getElement("eigenvaluePanel");
        getElement("nPanel");
        getElement("nLabel").setProperty("text", " n = ");
        getElement("nField").setProperty("format", "0").setProperty("columns", "3").setProperty("tooltip", "Hilbert space dimension");
        getElement("EPanel");
        getElement("ELabel").setProperty("text", " E(n) = ");
        getElement("EField").setProperty("format", "0.000").setProperty("editable", "false").setProperty("columns", "5").setProperty("tooltip", "Hilbert space dimension");
        // Lifts every block so that the next propagateValues() after a reset sends all variables
        // again.
        __N_canBeChanged__ = true;
        __V_canBeChanged__ = true;
        __A_canBeChanged__ = true;
        __B_canBeChanged__ = true;
        __eigenFunctions_canBeChanged__ = true;
        __E_canBeChanged__ = true;
        __x_canBeChanged__ = true;
        __offsetPsi_canBeChanged__ = true;
        __normPsi_canBeChanged__ = true;
        __normRho_canBeChanged__ = true;
        __n_canBeChanged__ = true;
        __fStr_canBeChanged__ = true;
        __xmin_canBeChanged__ = true;
        __xmax_canBeChanged__ = true;
        __ymin_canBeChanged__ = true;
        __ymax_canBeChanged__ = true;
        __range_canBeChanged__ = true;
        __sidebarW_canBeChanged__ = true;
        __sidebarH_canBeChanged__ = true;
        __cursory_canBeChanged__ = true;
        __msg_canBeChanged__ = true;
        __showPsiFrame_canBeChanged__ = true;
        __showRho_canBeChanged__ = true;
        // Runs last, after the constant properties are restored and the flags are cleared.
        super.reset();
    }
}
