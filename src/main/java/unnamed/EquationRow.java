/*
 * Represents one linear equation of a solver in the form key = constant + sum of coefficient times
 * variable, with the terms kept in a Backing store. The builder methods fill in terms for
 * greater-than or lower-than relations with a slack variable, and addError adds paired error
 * variables. getPivotCandidate picks the most negative slack or error coefficient, and pivot makes
 * that variable the key and divides the row through by its negated coefficient.
 * updateFromFinalVariable and update substitute known values or other rows into this one, and they
 * mark the row done and flag the system's rows invalid once the terms run out.
 */
package unnamed;

import java.util.ArrayList;

public class EquationRow implements LinearSystem.Row {
    /**
     * The row's key; it is null until pivot assigns one.
     */
    public SolverVariable variable = null;
    public float constant = 0;
    public final ArrayList<SolverVariable> variableList = new ArrayList<>();
    /**
     * Left null by the no-argument constructor, so it must be set before any method that reads it
     * runs.
     */
    public Backing backing;
    public boolean markedDone = false;

    /**
     * Term store for the row, mapping variables to float coefficients and giving index access for
     * scans; the boolean flags come from callers such as update and updateFromFinalVariable.
     */
    public interface Backing {
        void addVariable(SolverVariable variable, float value);

        void normalize();

        SolverVariable getVariable(int index);

        float getCoefficient(SolverVariable v);

        float getCoefficientAt(int index);

        boolean hasVariable(SolverVariable v);

        void clear();

        int size();

        float removeVariable(SolverVariable variable, boolean removeFromDefinition);

        void divideBy(float amount);

        float dotProduct(EquationRow row, boolean addToDefinition);

        void putVariable(SolverVariable v, float value, boolean addToDefinition);
    }

    @Override
    public SolverVariable pickPivot(boolean[] avoidPivotCandidates) {
        // Passes no preferred variable, so only the avoid flags filter the candidates.
        return getPivotCandidate(avoidPivotCandidates, null);
    }

    public EquationRow() {
    }

    public EquationRow(Cache cache) {
        // The backing gets a reference back to this row and the shared cache.
        this.backing = new ArrayRowBacking(this, cache);
    }

    /**
     * Each call creates two new error variables of the given strength through the system and adds
     * them with coefficients +1 and -1.
     */
    public final void addError(LinearSystem system, int strength) {
        backing.addVariable(system.createErrorVariable(strength), 1);
        backing.addVariable(system.createErrorVariable(strength), -1);
    }

    public final void createRowGreaterThan(SolverVariable variableA,
                                           SolverVariable variableB,
                                           SolverVariable slack, int margin) {
        // Example: a margin of 8 sets constant 8 with terms -A + B + slack; a margin of -8 also
        // sets constant 8 but flips every sign to A - B - slack. A margin of 0 leaves constant as
        // it was.
        boolean inverse = false;
        if (margin != 0) {
            if (margin < 0) {
                margin *= -1;
                inverse = true;
            }
            this.constant = margin;
        }
        if (!inverse) {
            backing.addVariable(variableA, -1);
            backing.addVariable(variableB, 1);
            backing.addVariable(slack, 1);
        } else {
            backing.addVariable(variableA, 1);
            backing.addVariable(variableB, -1);
            backing.addVariable(slack, -1);
        }
    }

    public final void createRowLowerThan(SolverVariable variableA,
                                         SolverVariable variableB,
                                         SolverVariable slack, int margin) {
        // Example: a margin of 8 sets constant 8 with terms -A + B - slack; a margin of -8 sets
        // constant 8 with A - B + slack. A margin of 0 leaves constant unchanged.
        boolean inverse = false;
        if (margin != 0) {
            if (margin < 0) {
                margin *= -1;
                inverse = true;
            }
            this.constant = margin;
        }
        if (!inverse) {
            backing.addVariable(variableA, -1);
            backing.addVariable(variableB, 1);
            backing.addVariable(slack, -1);
        } else {
            backing.addVariable(variableA, 1);
            backing.addVariable(variableB, -1);
            backing.addVariable(slack, 1);
        }
    }

    public boolean isEmpty() {
        // Needs a non-null backing; the row counts as empty only when it has no key, a zero
        // constant and no terms.
        return variable == null && constant == 0 && backing.size() == 0;
    }

    /**
     * Only negative coefficients qualify, and only for SLACK or ERROR variables that are not
     * flagged in avoid (indexed by variable id) and are not preferredVariable. Returns null when
     * none qualifies. Example: s -3, e -5 and another type at -9 gives e, because the -9
     * variable's type is skipped. On a tie the strict less-than keeps the first variable found.
     */
    public final SolverVariable getPivotCandidate(boolean[] avoid, SolverVariable preferredVariable) {
        SolverVariable.Type restrictedType;
        int count = backing.size();
        SolverVariable pivotCandidate = null;
        float currentValue = 0;
        for (int i = 0; i < count; i++) {
            float value = backing.getCoefficientAt(i);
            if (value < 0) {
                SolverVariable variable = backing.getVariable(i);
                if ((avoid == null || !avoid[variable.id]) && variable != preferredVariable) {
                    restrictedType = variable.type;
                    if (restrictedType == SolverVariable.Type.SLACK || restrictedType == SolverVariable.Type.ERROR) {
                        if (value < currentValue) {
                            currentValue = value;
                            pivotCandidate = variable;
                        }
                    }
                }
            }
        }
        return pivotCandidate;
    }

    public final void pivot(SolverVariable newVariable) {
        // Example: with no key, the row 0 = 6 - 2v + 4w pivoted on v removes -2, so amount is 2
        // and the row becomes v = 3 + 2w.
        if (variable != null) {
            // the old key goes back into the row's terms
            backing.addVariable(variable, -1);
            // The old key is released; -1 marks that it no longer defines a row.
            variable.definitionId = -1;
            variable = null;
        }
        // newVariable must be in the terms with a nonzero coefficient because the constant is
        // divided by its negation; getPivotCandidate only returns negative coefficients, which
        // makes amount positive.
        float amount = backing.removeVariable(newVariable, true) * -1;
        variable = newVariable;
        // A coefficient of exactly -1 already leaves the key at unit weight, so the division is
        // skipped.
        if (amount == 1) {
            return;
        }
        constant /= amount;
        backing.divideBy(amount);
    }

    public final void updateFromFinalVariable(LinearSystem system, SolverVariable variable, boolean removeFromDefinition) {
        if (variable.isFinalValue) {
            // The coefficient is read before removeVariable drops the term. Example: constant 2,
            // coefficient 3 and computedValue 4 give constant 14.
            float amount = backing.getCoefficient(variable);
            this.constant += (variable.computedValue * amount);
            backing.removeVariable(variable, removeFromDefinition);
            if (removeFromDefinition) {
                variable.removeFromRow(this);
            }
            // A row left without terms is marked done, and the system is told that its rows are
            // invalid.
            if (backing.size() == 0) {
                markedDone = true;
                system.rowsInvalid = true;
            }
        }
    }

    public void update(LinearSystem system, EquationRow row, boolean removeFromDefinition) {
        // dotProduct folds the other row's terms into this one and returns the coefficient it
        // used; the constant then grows by row.constant times that amount. Example: amount 2 and
        // row.constant 3 add 6.
        float amount = backing.dotProduct(row, removeFromDefinition);
        this.constant += row.constant * amount;
        if (removeFromDefinition) {
            // row.variable is dereferenced here, so the substituted row must have a key when
            // removeFromDefinition is true.
            row.variable.removeFromRow(this);
        }
        // Unlike updateFromFinalVariable, a row without a key is not marked done even when its
        // terms run out.
        if (variable != null && backing.size() == 0) {
            markedDone = true;
            system.rowsInvalid = true;
        }
    }

    @Override
    public String toString() {
        // Builds key = constant followed by signed terms. Zero coefficients are skipped, and a
        // coefficient of 1 prints only the name. Example: key x, constant 2, y at 1 and z at -3
        // give "x = 2.0 + y - 3.0 z"; a row with no key and nothing else gives "0 = 0.0".
        String result;
        if (variable == null) {
            result = "0";
        } else {
            result = "" + variable;
        }
        result += " = ";
        boolean addedVariable = false;
        if (constant != 0) {
            result += constant;
            addedVariable = true;
        }
        int count = backing.size();
        for (int i = 0; i < count; i++) {
            SolverVariable variable = backing.getVariable(i);
            if (variable == null) {
                continue;
            }
            float amount = backing.getCoefficientAt(i);
            if (amount != 0) {
                String name = variable.toString();
                // The first printed term gets a bare leading minus and never a plus sign.
                if (!addedVariable) {
                    if (amount < 0) {
                        result += "- ";
                        amount *= -1;
                    }
                } else if (amount > 0) {
                    result += " + ";
                } else {
                    result += " - ";
                    amount *= -1;
                }
                if (amount == 1) {
                    result += name;
                } else {
                    result += "" + amount + " " + name;
                }
                addedVariable = true;
            }
        }
        if (!addedVariable) {
            result += "0.0";
        }
        return result;
    }
}
