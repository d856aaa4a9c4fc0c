// Stand-in for QLExpress4's bundled ANTLR runtime (the listener the generated QLParserListener extends).
package com.alibaba.qlexpress4.a4runtime.tree;

import com.alibaba.qlexpress4.a4runtime.ParserRuleContext;

public interface ParseTreeListener {
    void visitTerminal(TerminalNode node);

    void visitErrorNode(ErrorNode node);

    void enterEveryRule(ParserRuleContext ctx);

    void exitEveryRule(ParserRuleContext ctx);
}
