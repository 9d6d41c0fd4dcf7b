/*
 * Empty marker interface for the views a BasePresenter attaches to.
 */
package app.base.update;

public interface BaseView {
}
