<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="p" tagdir="/WEB-INF/tags" %>
<h2>Realizar pedido de estoque</h2>
<jsp:include page="/RealizarPedidoEstoqueServletHelper"><jsp:param name="acao" value="${empty param.acao ? '4' : param.acao}"/></jsp:include>
<p>${mensagem}</p>
<p><a href="${satellite}&amp;page=${param.page}&amp;acao=1">Só equipamentos</a> | <a href="${satellite}&amp;page=${param.page}&amp;acao=2">Só materiais</a></p>
<p:tabela titulo="Equipamentos" valor="${equipamentos}"/>
<p:tabela titulo="Materiais" valor="${materiais}"/>
<form method="post" action="${pageContext.request.contextPath}/RealizarPedidoEstoqueServletHelper">
	<input type="hidden" name="acao" value="3"/>
	<p>Equipamentos (código'operadora'quantidade'observação, separados por |) <input type="text" name="listaEquipamentos" size="40"/></p>
	<p>Materiais (código,quantidade, separados por |) <input type="text" name="listaMateriais" size="40"/></p>
	<button type="submit">Enviar pedido</button>
</form>
