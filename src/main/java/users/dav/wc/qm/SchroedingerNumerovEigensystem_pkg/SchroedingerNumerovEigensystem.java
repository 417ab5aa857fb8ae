package users.dav.wc.qm.SchroedingerNumerovEigensystem_pkg;

import Jama.EigenvalueDecomposition;
import Jama.Matrix;
import net.objecthunter.exp4j.Expression;
import net.objecthunter.exp4j.ExpressionBuilder;

/**
 * The model: the energy levels and eigenfunctions of H = -1/2 d^2/dx^2 + V(x) (hbar = m = 1) on N
 * grid points inside [xmin, xmax], psi = 0 at both ends, by the matrix Numerov method.
 */
public class SchroedingerNumerovEigensystem {

    public SchroedingerNumerovEigensystemSimulation _simulation;
    public SchroedingerNumerovEigensystemView _view;

    public int N, n;
    public double[][] V, A, B, eigenFunctions;
    public double[] E, x, offsetPsi, normPsi, normRho;
    public String fStr, msg;
    public double xmin, xmax, ymin, ymax, range, sidebarW, sidebarH, cursory;
    public boolean showPsiFrame, showRho;

    public static void main(String[] args) {
        new SchroedingerNumerovEigensystemSimulation(new SchroedingerNumerovEigensystem());
    }

    public void _resetModel() {
        N = 200;
        n = 0;
        fStr = "x^2/2";
        xmin = -5;
        xmax = 5;
        showPsiFrame = false;
        showRho = false;
        msg = "";
        solve();
    }

    /**
     * Computes the eigensystem for fStr on the grid, then selects state n. A fStr that does not
     * parse, or a V that is not finite on the grid, sets msg and keeps the last results.
     */
    private void solve() {
        // N points lie strictly inside the interval, with xmin and xmax as the zero ends, hence N
        // + 1 steps. For the default interval, dx = 10 / 201 ≈ 0.0498 and the first point is near
        // -4.950.
        double dx = (xmax - xmin) / (N + 1);
        double[] grid = new double[N];
        // Everything is built in locals and copied to the fields only after success, so a refused
        // V leaves the previous results on show.
        double[][] v = new double[N][N], a = new double[N][N], b = new double[N][N];
        try {
            Expression f = new ExpressionBuilder(fStr).variable("x").build();
            for (int i = 0; i < N; i++) {
                grid[i] = xmin + (i + 1) * dx;
                // A value such as log of a negative x comes back as NaN rather than throwing, so
                // the finite check is what refuses it.
                v[i][i] = f.setVariable("x", grid[i]).evaluate();
                if (!Double.isFinite(v[i][i])) {
                    throw new ArithmeticException(String.format("not finite at x = %.3g", grid[i]));
                }
            }
        } catch (RuntimeException exc) {
            msg = "V(x): " + exc.getMessage();
            return;
        }
        // A is the second difference and B the Numerov weights (1, 10, 1)/12. Dropping the entries
        // past both ends is what makes psi = 0 there.
        for (int i = 0; i < N; i++) {
            a[i][i] = -2 / (dx * dx);
            b[i][i] = 10 / 12.0;
            if (i > 0) {
                a[i][i - 1] = a[i - 1][i] = 1 / (dx * dx);
                b[i][i - 1] = b[i - 1][i] = 1 / 12.0;
            }
        }
        // B^-1 A is symmetric, as A and B are both built from the same tridiagonal matrix; taking
        // the symmetric part drops the rounding, so Jama returns E ascending and orthonormal vectors.
        Matrix h = new Matrix(b).solve(new Matrix(a)).times(-0.5).plus(new Matrix(v));
        EigenvalueDecomposition eig = h.plus(h.transpose()).times(0.5).eig();
        x = grid;
        V = v;
        A = a;
        B = b;
        E = eig.getRealEigenvalues();
        // Transposed so that row k is the eigenfunction of E[k].
        eigenFunctions = eig.getV().transpose().getArray();
        msg = "";
        // On the first reset the view or its trail may not exist yet; the reset that follows
        // construction fills the trail.
        if (_view != null && _view.potentialTrail != null) {
            _view.potentialTrail.clear();
            for (int i = 0; i < N; i++) {
                _view.potentialTrail.addPoint(x[i], V[i][i]);
            }
        }
        select();
    }

    /** Selects state n, brought into 0..N-1, and sets what the plots show of it. */
    private void select() {
        // Clamps, so n = 999 with N = 200 gives 199. Needs N >= 2 for dx below.
        n = Math.max(0, Math.min(N - 1, n));
        double dx = x[1] - x[0], sum = 0, largest = 0;
        for (double p : eigenFunctions[n]) {
            // Rectangle-rule norm. Dividing by sqrt(sum) makes normPsi integrate to 1 under the
            // same rule.
            sum += p * p * dx;
            largest = Math.max(largest, Math.abs(p));
        }
        normPsi = new double[N];
        normRho = new double[N];
        offsetPsi = new double[N];
        // Starts from V, not 0, so the plot's span follows the potential.
        ymin = ymax = V[0][0];
        for (int i = 0; i < N; i++) {
            normPsi[i] = eigenFunctions[n][i] / Math.sqrt(sum);
            normRho[i] = normPsi[i] * normPsi[i];
            ymin = Math.min(ymin, V[i][i]);
            ymax = Math.max(ymax, V[i][i]);
        }
        // Raised so the selected level line stays inside the plot.
        ymax = Math.max(ymax, E[n]);
        range = ymax;
        sidebarH = ymax - ymin;
        sidebarW = (xmax - xmin) / 10;
        for (int i = 0; i < N; i++) {
            // The peak is a tenth of the potential's span. For the default x^2/2 the span is about
            // 12.4, so the peak is about 1.24.
            offsetPsi[i] = eigenFunctions[n][i] / largest * (ymax - ymin) / 10;
        }
        cursory = E[n];
    }

    public void _method_for_resetButton_action() {
        _simulation.reset();
    }

    public void _method_for_function_action() {
        solve();
    }

    public void _method_for_xminField_action() {
        solve();
    }

    public void _method_for_xmaxField_action() {
        solve();
    }

    /**
     * The grid and V are unchanged, so no new solve is needed.
     */
    public void _method_for_nField_action() {
        select();
    }

    /** Selects the level nearest the cursor, which stays where it is dragged. */
    public void _method_for_energyCursor_dragaction() {
        // select() moves cursory onto E[n]; the dragged y is restored afterwards so the cursor
        // follows the mouse until release.
        double y = cursory;
        for (int k = 0; k < N; k++) {
            // Strict <, so the lowest index wins a tie and the current n stays unless another
            // level is nearer.
            if (Math.abs(E[k] - y) < Math.abs(E[n] - y)) {
                n = k;
            }
        }
        select();
        cursory = y;
    }

    public void _method_for_energyCursor_action() {
        cursory = E[n];
    }

    public double _method_for_levelsGroup_x() {
        return xmax - sidebarW;
    }

    public double _method_for_energyOffset_y() {
        return E[n];
    }

    public double _method_for_EField_variable() {
        return E[n];
    }

    public boolean _method_for_psiTrail_visible() {
        return !showRho;
    }

    public boolean _method_for_psiTrail_measured() {
        return !showRho;
    }
}
