package com.alibaba.qlexpress4.aparser;

import com.alibaba.qlexpress4.a4runtime.ParserRuleContext;
import com.alibaba.qlexpress4.a4runtime.tree.ErrorNode;
import com.alibaba.qlexpress4.a4runtime.tree.TerminalNode;

/**
 * This class provides an empty implementation of {@link QLParserListener},
 * which can be extended to create a listener which only needs to handle a subset
 * of the available methods.
 */
public class QLParserBaseListener implements QLParserListener {
    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void enterProgram(QLParser.ProgramContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void exitProgram(QLParser.ProgramContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void enterNewlines(QLParser.NewlinesContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void exitNewlines(QLParser.NewlinesContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void enterImportPack(QLParser.ImportPackContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void exitImportPack(QLParser.ImportPackContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void enterImportCls(QLParser.ImportClsContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void exitImportCls(QLParser.ImportClsContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void enterBlockStatements(QLParser.BlockStatementsContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void exitBlockStatements(QLParser.BlockStatementsContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void enterEmptyStatement(QLParser.EmptyStatementContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void exitEmptyStatement(QLParser.EmptyStatementContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void enterLocalVariableDeclarationStatement(QLParser.LocalVariableDeclarationStatementContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void exitLocalVariableDeclarationStatement(QLParser.LocalVariableDeclarationStatementContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void enterExpressionStatement(QLParser.ExpressionStatementContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void exitExpressionStatement(QLParser.ExpressionStatementContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void enterLocalVariableDeclaration(QLParser.LocalVariableDeclarationContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void exitLocalVariableDeclaration(QLParser.LocalVariableDeclarationContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void enterBlockExpr(QLParser.BlockExprContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void exitBlockExpr(QLParser.BlockExprContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void enterBreakContinueStatement(QLParser.BreakContinueStatementContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void exitBreakContinueStatement(QLParser.BreakContinueStatementContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void enterReturnStatement(QLParser.ReturnStatementContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void exitReturnStatement(QLParser.ReturnStatementContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void enterTraditionalForStatement(QLParser.TraditionalForStatementContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void exitTraditionalForStatement(QLParser.TraditionalForStatementContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void enterForEachStatement(QLParser.ForEachStatementContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void exitForEachStatement(QLParser.ForEachStatementContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void enterWhileStatement(QLParser.WhileStatementContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void exitWhileStatement(QLParser.WhileStatementContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void enterForInit(QLParser.ForInitContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void exitForInit(QLParser.ForInitContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void enterThenBody(QLParser.ThenBodyContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void exitThenBody(QLParser.ThenBodyContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void enterElseBody(QLParser.ElseBodyContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void exitElseBody(QLParser.ElseBodyContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void enterFunctionStatement(QLParser.FunctionStatementContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void exitFunctionStatement(QLParser.FunctionStatementContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void enterNextStatement(QLParser.NextStatementContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void exitNextStatement(QLParser.NextStatementContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void enterMacroStatement(QLParser.MacroStatementContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void exitMacroStatement(QLParser.MacroStatementContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void enterThrowStatement(QLParser.ThrowStatementContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void exitThrowStatement(QLParser.ThrowStatementContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void enterFormalOrInferredParameterList(QLParser.FormalOrInferredParameterListContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void exitFormalOrInferredParameterList(QLParser.FormalOrInferredParameterListContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void enterFormalOrInferredParameter(QLParser.FormalOrInferredParameterContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void exitFormalOrInferredParameter(QLParser.FormalOrInferredParameterContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void enterMethodInvoke(QLParser.MethodInvokeContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void exitMethodInvoke(QLParser.MethodInvokeContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void enterTypeExpr(QLParser.TypeExprContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void exitTypeExpr(QLParser.TypeExprContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void enterListExpr(QLParser.ListExprContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void exitListExpr(QLParser.ListExprContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void enterMapExpr(QLParser.MapExprContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void exitMapExpr(QLParser.MapExprContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void enterNewObjExpr(QLParser.NewObjExprContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void exitNewObjExpr(QLParser.NewObjExprContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void enterNewInitArrExpr(QLParser.NewInitArrExprContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void exitNewInitArrExpr(QLParser.NewInitArrExprContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void enterNewEmptyArrExpr(QLParser.NewEmptyArrExprContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void exitNewEmptyArrExpr(QLParser.NewEmptyArrExprContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void enterCallExpr(QLParser.CallExprContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void exitCallExpr(QLParser.CallExprContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void enterCastExpr(QLParser.CastExprContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void exitCastExpr(QLParser.CastExprContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void enterVarIdExpr(QLParser.VarIdExprContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void exitVarIdExpr(QLParser.VarIdExprContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void enterStringExpression(QLParser.StringExpressionContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void exitStringExpression(QLParser.StringExpressionContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void enterLambdaExpr(QLParser.LambdaExprContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void exitLambdaExpr(QLParser.LambdaExprContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void enterGroupExpr(QLParser.GroupExprContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void exitGroupExpr(QLParser.GroupExprContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void enterTryCatch(QLParser.TryCatchContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void exitTryCatch(QLParser.TryCatchContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void enterSuffixExpress(QLParser.SuffixExpressContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void exitSuffixExpress(QLParser.SuffixExpressContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void enterIfExpr(QLParser.IfExprContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void exitIfExpr(QLParser.IfExprContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void enterIndexExpr(QLParser.IndexExprContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void exitIndexExpr(QLParser.IndexExprContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void enterTernaryExpr(QLParser.TernaryExprContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void exitTernaryExpr(QLParser.TernaryExprContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void enterConstExpr(QLParser.ConstExprContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void exitConstExpr(QLParser.ConstExprContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void enterPrefixExpress(QLParser.PrefixExpressContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void exitPrefixExpress(QLParser.PrefixExpressContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void enterBaseExpr(QLParser.BaseExprContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void exitBaseExpr(QLParser.BaseExprContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void enterQlIf(QLParser.QlIfContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void exitQlIf(QLParser.QlIfContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void enterLiteral(QLParser.LiteralContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void exitLiteral(QLParser.LiteralContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void enterDoubleQuoteStringLiteral(QLParser.DoubleQuoteStringLiteralContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void exitDoubleQuoteStringLiteral(QLParser.DoubleQuoteStringLiteralContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void enterEValue(QLParser.EValueContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void exitEValue(QLParser.EValueContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void enterBoolenLiteral(QLParser.BoolenLiteralContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void exitBoolenLiteral(QLParser.BoolenLiteralContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void enterArrayInitializer(QLParser.ArrayInitializerContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void exitArrayInitializer(QLParser.ArrayInitializerContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void enterVariableInitializerList(QLParser.VariableInitializerListContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void exitVariableInitializerList(QLParser.VariableInitializerListContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void enterListItems(QLParser.ListItemsContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void exitListItems(QLParser.ListItemsContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void enterMapEntry(QLParser.MapEntryContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void exitMapEntry(QLParser.MapEntryContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void enterMapEntries(QLParser.MapEntriesContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void exitMapEntries(QLParser.MapEntriesContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void enterVariableInitializer(QLParser.VariableInitializerContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void exitVariableInitializer(QLParser.VariableInitializerContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void enterStringKey(QLParser.StringKeyContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void exitStringKey(QLParser.StringKeyContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void enterEveryRule(ParserRuleContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void exitEveryRule(ParserRuleContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void visitTerminal(TerminalNode node) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void visitErrorNode(ErrorNode node) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void enterPrimary(QLParser.PrimaryContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void exitPrimary(QLParser.PrimaryContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void enterClsValue(QLParser.ClsValueContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void exitClsValue(QLParser.ClsValueContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void enterPrimitiveType(QLParser.PrimitiveTypeContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void exitPrimitiveType(QLParser.PrimitiveTypeContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void enterClsType(QLParser.ClsTypeContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void exitClsType(QLParser.ClsTypeContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void enterClsTypeNoTypeArguments(QLParser.ClsTypeNoTypeArgumentsContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void exitClsTypeNoTypeArguments(QLParser.ClsTypeNoTypeArgumentsContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void enterReferenceType(QLParser.ReferenceTypeContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void exitReferenceType(QLParser.ReferenceTypeContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void enterDims(QLParser.DimsContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void exitDims(QLParser.DimsContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void enterDeclTypeNoArr(QLParser.DeclTypeNoArrContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void exitDeclTypeNoArr(QLParser.DeclTypeNoArrContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void enterCatchParams(QLParser.CatchParamsContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void exitCatchParams(QLParser.CatchParamsContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void enterContextSelectExpr(QLParser.ContextSelectExprContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void exitContextSelectExpr(QLParser.ContextSelectExprContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void enterLambdaParameters(QLParser.LambdaParametersContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void exitLambdaParameters(QLParser.LambdaParametersContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void enterBinaryop(QLParser.BinaryopContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void exitBinaryop(QLParser.BinaryopContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void enterExpression(QLParser.ExpressionContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void exitExpression(QLParser.ExpressionContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void enterLeftAsso(QLParser.LeftAssoContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void exitLeftAsso(QLParser.LeftAssoContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void enterAssignOperator(QLParser.AssignOperatorContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void exitAssignOperator(QLParser.AssignOperatorContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void enterVariableDeclaratorList(QLParser.VariableDeclaratorListContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void exitVariableDeclaratorList(QLParser.VariableDeclaratorListContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void enterDeclType(QLParser.DeclTypeContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void exitDeclType(QLParser.DeclTypeContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void enterVariableDeclarator(QLParser.VariableDeclaratorContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void exitVariableDeclarator(QLParser.VariableDeclaratorContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void enterVariableDeclaratorId(QLParser.VariableDeclaratorIdContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void exitVariableDeclaratorId(QLParser.VariableDeclaratorIdContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void enterIdKey(QLParser.IdKeyContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void exitIdKey(QLParser.IdKeyContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void enterQuoteStringKey(QLParser.QuoteStringKeyContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void exitQuoteStringKey(QLParser.QuoteStringKeyContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void enterIdMapKey(QLParser.IdMapKeyContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void exitIdMapKey(QLParser.IdMapKeyContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void enterMethodAccess(QLParser.MethodAccessContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void exitMethodAccess(QLParser.MethodAccessContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void enterTypeArguments(QLParser.TypeArgumentsContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void exitTypeArguments(QLParser.TypeArgumentsContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void enterTypeArgumentList(QLParser.TypeArgumentListContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void exitTypeArgumentList(QLParser.TypeArgumentListContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void enterArgumentList(QLParser.ArgumentListContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void exitArgumentList(QLParser.ArgumentListContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void enterTypeArgument(QLParser.TypeArgumentContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void exitTypeArgument(QLParser.TypeArgumentContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void enterWildcard(QLParser.WildcardContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void exitWildcard(QLParser.WildcardContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void enterWildcardBounds(QLParser.WildcardBoundsContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void exitWildcardBounds(QLParser.WildcardBoundsContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void enterSingleIndex(QLParser.SingleIndexContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void exitSingleIndex(QLParser.SingleIndexContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void enterSliceIndex(QLParser.SliceIndexContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void exitSliceIndex(QLParser.SliceIndexContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void enterFieldId(QLParser.FieldIdContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void exitFieldId(QLParser.FieldIdContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void enterVarId(QLParser.VarIdContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void exitVarId(QLParser.VarIdContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void enterOpId(QLParser.OpIdContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void exitOpId(QLParser.OpIdContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void enterDimExprs(QLParser.DimExprsContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void exitDimExprs(QLParser.DimExprsContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void enterSpreadMethodInvoke(QLParser.SpreadMethodInvokeContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void exitSpreadMethodInvoke(QLParser.SpreadMethodInvokeContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void enterOptionalMethodInvoke(QLParser.OptionalMethodInvokeContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void exitOptionalMethodInvoke(QLParser.OptionalMethodInvokeContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void enterFieldAccess(QLParser.FieldAccessContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void exitFieldAccess(QLParser.FieldAccessContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void enterSpreadFieldAccess(QLParser.SpreadFieldAccessContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void exitSpreadFieldAccess(QLParser.SpreadFieldAccessContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void enterOptionalFieldAccess(QLParser.OptionalFieldAccessContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void exitOptionalFieldAccess(QLParser.OptionalFieldAccessContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void enterCustomPath(QLParser.CustomPathContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void exitCustomPath(QLParser.CustomPathContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void enterLeftHandSide(QLParser.LeftHandSideContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void exitLeftHandSide(QLParser.LeftHandSideContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void enterTryCatchExpr(QLParser.TryCatchExprContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void exitTryCatchExpr(QLParser.TryCatchExprContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void enterTryCatches(QLParser.TryCatchesContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void exitTryCatches(QLParser.TryCatchesContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void enterTryFinally(QLParser.TryFinallyContext ctx) {
    }

    /**
     * {@inheritDoc}
     * <p>The default implementation does nothing.</p>
     */
    @Override
    public void exitTryFinally(QLParser.TryFinallyContext ctx) {
    }


}
