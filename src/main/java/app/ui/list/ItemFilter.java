/*
 * A single-method test that decides whether a PageTemplate is kept. ActiveFilter, DoneFilter,
 * EnabledFilter and FlagFilter implement it, each with one template check.
 */
package app.ui.list;

import app.report.template.PageTemplate;

interface ItemFilter {
    boolean accept(PageTemplate t);
}
