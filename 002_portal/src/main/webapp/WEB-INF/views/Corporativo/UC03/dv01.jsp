<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="p" tagdir="/WEB-INF/tags" %>
<h2>Faturas</h2>
<jsp:include page="/VisualizarFaturasServletHelper"><jsp:param name="acao" value="${empty param.acao ? '1' : param.acao}"/></jsp:include>
<p>${mensagem}</p>
<form method="post" action="${satellite}&amp;page=${param.page}">
	<input type="hidden" name="acao" value="1"/>
	<p>Vencimento de <input type="text" name="dataVencimentoInicial"/> até <input type="text" name="dataVencimentoFinal"/>
		Emissão de <input type="text" name="dataEmissaoInicial"/> até <input type="text" name="dataEmissaoFinal"/></p>
	<p>Placa <input type="text" name="numeroPlaca"/> Menu <input type="text" name="menu"/> Opções de boleto <input type="text" name="opcaoBoleto1"/>
		<input type="text" name="opcaoBoleto2"/> <input type="text" name="opcaoBoleto3"/> Página <input type="text" name="pagina"/>
		<button type="submit">Pesquisar</button></p>
</form>
<form method="post" action="${satellite}&amp;page=${param.page}">
	<input type="hidden" name="acao" value="2"/>
	Nota fiscal <input type="text" name="numeroReferencia"/> Série <input type="text" name="serieNota"/> <button type="submit">Detalhar</button>
</form>
<form method="post" action="${pageContext.request.contextPath}/VisualizarFaturasServletHelper">
	<input type="hidden" name="acao" value="3"/>
	Item de menu <input type="text" name="itemMenu"/> <button type="submit">Registrar impressão</button>
</form>
<p:tabela titulo="Notas fiscais" valor="${notasFiscais}"/>
<p:tabela titulo="Paginação" valor="${paginacao}"/>
<p:tabela titulo="Nota fiscal" valor="${notaFiscal}"/>
<p:tabela titulo="Contratos da fatura" valor="${contratos}"/>
