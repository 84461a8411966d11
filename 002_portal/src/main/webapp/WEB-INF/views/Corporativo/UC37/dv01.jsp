<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="p" tagdir="/WEB-INF/tags" %>
<h2>Pedidos de estoque</h2>
<jsp:include page="/ConsultarPedidoEstoqueServletHelper"><jsp:param name="acao" value="${empty param.acao ? '1' : param.acao}"/></jsp:include>
<p>${mensagem}</p>
<form method="post" action="${satellite}&amp;page=${param.page}">
	Pedido <input type="text" name="numeroPedido" value="${param.numeroPedido}"/>
	De <input type="text" name="dataInicial" value="${param.dataInicial}"/> até <input type="text" name="dataFinal" value="${param.dataFinal}"/>
	Status <input type="text" name="statusPedido" value="${param.statusPedido}"/>
	<button type="submit">Pesquisar</button>
</form>
<p:tabela titulo="Pedidos" valor="${listaPedidos}"/>
<form method="post" action="${satellite}&amp;page=${param.page}">
	<input type="hidden" name="acao" value="2"/>
	Pedido <input type="text" name="numeroPedidoLink"/> <button type="submit">Ver detalhe</button>
</form>
<c:if test="${not empty pedidoNumero}">
	<h3>Pedido ${pedidoNumero} de <p:tabela valor="${pedidoData}"/> (${pedidoStatus})</h3>
	<p:tabela titulo="Equipamentos" valor="${equipamentos}"/>
	<p:tabela titulo="Materiais" valor="${materiais}"/>
</c:if>
