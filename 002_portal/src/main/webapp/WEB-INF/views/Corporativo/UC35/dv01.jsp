<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="p" tagdir="/WEB-INF/tags" %>
<h2>Estoque analítico</h2>
<jsp:include page="/ConsultarEstoqueAnaliticoServletHelper"><jsp:param name="acao" value="1"/></jsp:include>
<p>${mensagem}</p>
<form method="post" action="${satellite}&amp;page=${param.page}">
	Representante <input type="text" name="codigoRepresentante" value="${param.codigoRepresentante}"/>
	Tipo de produto <input type="text" name="tipoProduto" value="${param.tipoProduto}"/>
	<button type="submit">Consultar</button>
</form>
<p:tabela titulo="Imobilizados por grupo" valor="${listaGrupoImobilizado}"/>
