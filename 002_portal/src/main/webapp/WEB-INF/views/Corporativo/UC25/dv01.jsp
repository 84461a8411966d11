<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="p" tagdir="/WEB-INF/tags" %>
<h2>Conta indicador</h2>
<jsp:include page="/SolicitarContaIndicadorServletHelper"><jsp:param name="acao" value="1"/></jsp:include>
<p>${mensagem}</p>
<form method="post" action="${satellite}&amp;page=${param.page}">
	Cliente <input type="text" name="nomeCliente" value="${param.nomeCliente}"/>
	De <input type="text" name="dataInicial" value="${param.dataInicial}"/> até <input type="text" name="dataFinal" value="${param.dataFinal}"/>
	Status <input type="text" name="filtroStatus" value="${param.filtroStatus}"/>
	<button type="submit">Pesquisar</button>
	<button type="submit" formaction="${pageContext.request.contextPath}/SolicitarContaIndicadorServletHelper?acao=2">Gerar Excel</button>
</form>
<p:tabela titulo="Contas indicador" valor="${listaContaIndicador}"/>
<p>Valor total: ${valorTotalContaIndicador}</p>
