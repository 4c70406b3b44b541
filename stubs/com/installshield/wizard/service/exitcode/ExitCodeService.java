// Stand-in for the wizard host: the exit code service, looked up but never called by the actions.
package com.installshield.wizard.service.exitcode;

public class ExitCodeService {
}
