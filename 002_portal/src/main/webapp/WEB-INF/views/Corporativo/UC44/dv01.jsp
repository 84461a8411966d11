<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="p" tagdir="/WEB-INF/tags" %>
<h2>Pagamentos de serviços executados</h2>
<jsp:include page="/VisualizarPagamentosServicosExecutadosServletHelper"><jsp:param name="acao" value="1"/></jsp:include>
<p>${mensagem}</p>
<form method="post" action="${satellite}&amp;page=${param.page}">
	De <input type="text" name="dataInicial" value="${param.dataInicial}"/> até <input type="text" name="dataFinal" value="${param.dataFinal}"/>
	<button type="submit">Pesquisar</button>
</form>
<p:tabela titulo="Pagamentos" valor="${pagamentos}"/>
