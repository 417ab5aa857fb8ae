package users.dav.wc.qm.SchroedingerNumerovEigensystem_pkg;

/**
 * Joins the model and its view. Nothing animates here: the view is updated after each user
 * action.
 */
public class SchroedingerNumerovEigensystemSimulation {

    private final SchroedingerNumerovEigensystem _model;
    private final SchroedingerNumerovEigensystemView _view;

    /** The view resets the model before its elements exist, so a reset follows to fill them all. */
    public SchroedingerNumerovEigensystemSimulation(SchroedingerNumerovEigensystem model) {
        _model = model;
        _model._simulation = this;
        // Building the view resets the model before its elements exist.
        _view = new SchroedingerNumerovEigensystemView(this, "mainFrame", null);
        reset();
    }

    public Object getModel() {
        return _model;
    }

    public boolean isPlaying() {
        return false;
    }

    public boolean isPaused() {
        return true;
    }

    public void updateAfterModelAction() {
        _view.update();
    }

    /** Brings back the model's initial state and the view's fixed properties. */
    public void reset() {
        // The model goes first, so the view's reset shows the new values.
        _model._resetModel();
        _view.reset();
    }
}
