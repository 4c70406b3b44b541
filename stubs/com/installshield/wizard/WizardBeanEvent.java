// Stand-in for the wizard host: the event that the host hands to execute().
package com.installshield.wizard;

public class WizardBeanEvent {
}
