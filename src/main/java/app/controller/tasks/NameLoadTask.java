/*
 * Asks the loader to load by a single name string, with the controller as callback.
 */
package app.controller.tasks;

class NameLoadTask implements Runnable {

    final ProductController controller;
    final String name;

    NameLoadTask(ProductController controller, String name) {
        this.controller = controller;
        this.name = name;
    }

    @Override
    public void run() {
        controller.loader.loadName(name, controller);
    }
}
