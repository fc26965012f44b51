/*
 * Empty event class with no fields, so subscribers match on its type alone.
 */
package com.renrilin.stepward.business.event;

public class StepDialogEvent {
}
