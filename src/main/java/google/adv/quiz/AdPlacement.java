/*
 * Lists ad placements; app.onCreate passes APP to AdManager's get call.
 */
package google.adv.quiz;

public enum AdPlacement {
    APP,
}
