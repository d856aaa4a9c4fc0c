/*
 * Declares a class with no properties, methods or constructor parameters.
 */
package cn.pelvidor.cashier.retail.pkg.api

class TemplatePrintAttr
