package app.ui;

/**
 * Owns the controller of its dialog, which its button listeners dismiss.
 */
class DialogHost {

    final DialogController controller;

    DialogHost(DialogController controller) {
        this.controller = controller;
    }
}
