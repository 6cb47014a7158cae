/*
 * Marker type that combines the action, lifecycle, observable, job-holding and state-host
 * contracts into one interface and declares no members of its own.
 */
package app.dordelor;

import androidx.annotation.RestrictTo;

import address.JobHolder;

import component.ActionComponent;
import component.ComponentLifecycle;
import component.ComponentStateHost;
import component.ObservableComponent;

@RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
public interface Adyen3DS2Component extends ActionComponent, ComponentLifecycle, ObservableComponent, JobHolder, ComponentStateHost {
}
