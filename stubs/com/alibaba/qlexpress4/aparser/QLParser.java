// Stand-in for the parser that QLExpress4 generates from its grammar (no registry serves it): the
// rule contexts that QLParserBaseListener and QLParserVisitor name, with no grammar behind them.
package com.alibaba.qlexpress4.aparser;

import com.alibaba.qlexpress4.a4runtime.ParserRuleContext;

/**
 * Every rule context here is an empty class with only a default constructor, unlike an
 * ANTLR-generated parser, whose contexts carry child accessors, a (parent, invokingState)
 * constructor and enterRule, exitRule and accept methods; this QLParser also has no constructor
 * taking a token stream and parses nothing.
 */
public class QLParser {
    public static class ArgumentListContext extends ParserRuleContext {
    }
    public static class ArrayInitializerContext extends ParserRuleContext {
    }
    public static class AssignOperatorContext extends ParserRuleContext {
    }
    public static class BaseExprContext extends ParserRuleContext {
    }
    public static class BinaryopContext extends ParserRuleContext {
    }
    public static class BlockExprContext extends ParserRuleContext {
    }
    public static class BlockStatementsContext extends ParserRuleContext {
    }
    public static class BoolenLiteralContext extends ParserRuleContext {
    }
    public static class BreakContinueStatementContext extends ParserRuleContext {
    }
    public static class CallExprContext extends ParserRuleContext {
    }
    public static class CastExprContext extends ParserRuleContext {
    }
    public static class CatchParamsContext extends ParserRuleContext {
    }
    public static class ClsTypeContext extends ParserRuleContext {
    }
    public static class ClsTypeNoTypeArgumentsContext extends ParserRuleContext {
    }
    public static class ClsValueContext extends ParserRuleContext {
    }
    public static class ConstExprContext extends ParserRuleContext {
    }
    public static class ContextSelectExprContext extends ParserRuleContext {
    }
    public static class CustomPathContext extends ParserRuleContext {
    }
    public static class DeclTypeContext extends ParserRuleContext {
    }
    public static class DeclTypeNoArrContext extends ParserRuleContext {
    }
    public static class DimExprsContext extends ParserRuleContext {
    }
    public static class DimsContext extends ParserRuleContext {
    }
    public static class DoubleQuoteStringLiteralContext extends ParserRuleContext {
    }
    public static class EValueContext extends ParserRuleContext {
    }
    public static class ElseBodyContext extends ParserRuleContext {
    }
    public static class EmptyStatementContext extends ParserRuleContext {
    }
    public static class ExpressionContext extends ParserRuleContext {
    }
    public static class ExpressionStatementContext extends ParserRuleContext {
    }
    public static class FieldAccessContext extends ParserRuleContext {
    }
    public static class FieldIdContext extends ParserRuleContext {
    }
    public static class ForEachStatementContext extends ParserRuleContext {
    }
    public static class ForInitContext extends ParserRuleContext {
    }
    public static class FormalOrInferredParameterContext extends ParserRuleContext {
    }
    public static class FormalOrInferredParameterListContext extends ParserRuleContext {
    }
    public static class FunctionStatementContext extends ParserRuleContext {
    }
    public static class GroupExprContext extends ParserRuleContext {
    }
    public static class IdKeyContext extends ParserRuleContext {
    }
    public static class IdMapKeyContext extends ParserRuleContext {
    }
    public static class IfExprContext extends ParserRuleContext {
    }
    public static class ImportClsContext extends ParserRuleContext {
    }
    public static class ImportPackContext extends ParserRuleContext {
    }
    public static class IndexExprContext extends ParserRuleContext {
    }
    public static class LambdaExprContext extends ParserRuleContext {
    }
    public static class LambdaParametersContext extends ParserRuleContext {
    }
    public static class LeftAssoContext extends ParserRuleContext {
    }
    public static class LeftHandSideContext extends ParserRuleContext {
    }
    public static class ListExprContext extends ParserRuleContext {
    }
    public static class ListItemsContext extends ParserRuleContext {
    }
    public static class LiteralContext extends ParserRuleContext {
    }
    public static class LocalVariableDeclarationContext extends ParserRuleContext {
    }
    public static class LocalVariableDeclarationStatementContext extends ParserRuleContext {
    }
    public static class MacroStatementContext extends ParserRuleContext {
    }
    public static class MapEntriesContext extends ParserRuleContext {
    }
    public static class MapEntryContext extends ParserRuleContext {
    }
    public static class MapExprContext extends ParserRuleContext {
    }
    public static class MethodAccessContext extends ParserRuleContext {
    }
    public static class MethodInvokeContext extends ParserRuleContext {
    }
    public static class NewEmptyArrExprContext extends ParserRuleContext {
    }
    public static class NewInitArrExprContext extends ParserRuleContext {
    }
    public static class NewObjExprContext extends ParserRuleContext {
    }
    public static class NewlinesContext extends ParserRuleContext {
    }
    public static class NextStatementContext extends ParserRuleContext {
    }
    public static class OpIdContext extends ParserRuleContext {
    }
    public static class OptionalFieldAccessContext extends ParserRuleContext {
    }
    public static class OptionalMethodInvokeContext extends ParserRuleContext {
    }
    public static class PrefixExpressContext extends ParserRuleContext {
    }
    public static class PrimaryContext extends ParserRuleContext {
    }
    public static class PrimitiveTypeContext extends ParserRuleContext {
    }
    public static class ProgramContext extends ParserRuleContext {
    }
    public static class QlIfContext extends ParserRuleContext {
    }
    public static class QuoteStringKeyContext extends ParserRuleContext {
    }
    public static class ReferenceTypeContext extends ParserRuleContext {
    }
    public static class ReturnStatementContext extends ParserRuleContext {
    }
    public static class SingleIndexContext extends ParserRuleContext {
    }
    public static class SliceIndexContext extends ParserRuleContext {
    }
    public static class SpreadFieldAccessContext extends ParserRuleContext {
    }
    public static class SpreadMethodInvokeContext extends ParserRuleContext {
    }
    public static class StringExpressionContext extends ParserRuleContext {
    }
    public static class StringKeyContext extends ParserRuleContext {
    }
    public static class SuffixExpressContext extends ParserRuleContext {
    }
    public static class TernaryExprContext extends ParserRuleContext {
    }
    public static class ThenBodyContext extends ParserRuleContext {
    }
    public static class ThrowStatementContext extends ParserRuleContext {
    }
    public static class TraditionalForStatementContext extends ParserRuleContext {
    }
    public static class TryCatchContext extends ParserRuleContext {
    }
    public static class TryCatchExprContext extends ParserRuleContext {
    }
    public static class TryCatchesContext extends ParserRuleContext {
    }
    public static class TryFinallyContext extends ParserRuleContext {
    }
    public static class TypeArgumentContext extends ParserRuleContext {
    }
    public static class TypeArgumentListContext extends ParserRuleContext {
    }
    public static class TypeArgumentsContext extends ParserRuleContext {
    }
    public static class TypeExprContext extends ParserRuleContext {
    }
    public static class VarIdContext extends ParserRuleContext {
    }
    public static class VarIdExprContext extends ParserRuleContext {
    }
    public static class VariableDeclaratorContext extends ParserRuleContext {
    }
    public static class VariableDeclaratorIdContext extends ParserRuleContext {
    }
    public static class VariableDeclaratorListContext extends ParserRuleContext {
    }
    public static class VariableInitializerContext extends ParserRuleContext {
    }
    public static class VariableInitializerListContext extends ParserRuleContext {
    }
    public static class WhileStatementContext extends ParserRuleContext {
    }
    public static class WildcardBoundsContext extends ParserRuleContext {
    }
    public static class WildcardContext extends ParserRuleContext {
    }
}
